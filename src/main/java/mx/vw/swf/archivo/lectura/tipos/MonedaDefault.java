/*
 * Converts a currency field to a Double inside a ResultadoVO with a success flag, a value and
 * error messages. Null or empty text gives 0.0, and text Double.parseDouble rejects gives a failed
 * result with the ERROR_COINT_TYPE message and a null value. A Double object passes through, other
 * objects go through getValor as trimmed text, and the pattern overloads ignore the pattern.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class MonedaDefault implements TipoValorVerificable {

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
		Double valor= null; 
		try{
			// No currency symbol or grouping separator is removed first, so "1,000.50" fails while
			// "1000.50" gives 1000.5.
			valor = Double.parseDouble(dato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_COINT_TYPE"),dato))) );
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
		// A Double passes through; any other object is converted from its text.
		if (dato instanceof Double) {
			ResultadoVO resultado = new ResultadoVO(true);
			resultado.setObjectResult(dato);
			return resultado;
		}
		return getValor(dato.toString().trim());
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}

}
