/*
 * Converts a currency field to a Double, accepting a lone dash as zero as well as decimal text.
 * getValor first checks the text with isElementoProcesable, which admits text Util.isDouble
 * accepts or the dash. regresaDatoProcesable then maps the dash to "0.0" and passes decimal text
 * through unchanged before parsing. Null or empty text gives 0.0, and getValorObjeto ignores its
 * argument and always returns 0.0.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class MonedaTelcel implements TipoValorVerificable {

	@Override
	public Object getValorBasico() {
		return Double.valueOf("0.0");
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		// Rejected text fails here with ERROR_TELCEL_MONEDA before any parsing, so the later
		// ERROR_COINT_TYPE branch only sees text that Util.isDouble accepted but
		// Double.parseDouble does not.
		if(!isElementoProcesable(dato)){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TELCEL_MONEDA"),dato))) );
			return resultado;
		}
		Double valor= null;
		String nuevoDato = regresaDatoProcesable(dato);
		try{
			valor = Double.parseDouble(nuevoDato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_COINT_TYPE"),nuevoDato))) );
		}
		resultado.setObjectResult(valor);
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}
	
	public boolean isElementoProcesable(String dato){
		if(Util.isDouble(dato))
			return true;
		if(isElementosConvertibleACero(dato))
			return true; 
		return false;
	}
	
	/**
	 * Returns 1 for the dash, 2 for text Util.isDouble accepts and 0 otherwise. The dash test
	 * comes first, so it wins if both match.
	 */
	public int regresaOperacionARealizar(String dato){
		if(isElementosConvertibleACero(dato))
			return 1;
		if(Util.isDouble(dato))
			return 2;
		return 0;
	}
	
	public String regresaDatoProcesable(String dato){
		String newDato ="";
		switch(regresaOperacionARealizar(dato)){
			case 1:
				newDato = "0.0";
				break;
			case 2:
				newDato = dato;
				break;
			default:
				newDato = "0.0";
				break;
		}
		return newDato;
	}
	
	/**
	 * Compares the trimmed text case-insensitively with the single entry "-", so " - " counts as
	 * zero; dato must not be null.
	 */
	public boolean isElementosConvertibleACero(String dato){
		List<String> elementosConvertiblesCero = new ArrayList<String>(Arrays.asList("-"));
		for(String elemento:elementosConvertiblesCero){
			if(elemento.equalsIgnoreCase(dato.trim()))
				return true;
		}
		return false;
	}

}
