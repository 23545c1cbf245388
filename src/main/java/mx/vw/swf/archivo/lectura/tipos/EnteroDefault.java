/*
 * Converts text to Integer. Null or empty text succeeds as 0; otherwise the trimmed text is
 * reduced by UtilTipoDato.regresaParteEntera and parsed with Integer.parseInt. A parse failure,
 * including a number outside the int range, marks the result failed with ERROR_INT_TYPE and leaves
 * the object null. getValorObjeto passes an Integer through and sends any other object's trimmed
 * text down the same path.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilTipoDato;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class EnteroDefault implements TipoValorVerificable{

	private static final Logger LOGGER = Logger.getLogger(EnteroDefault.class);
	
	@Override
	public Object getValorBasico() {
		return Integer.valueOf("0");
	}
	
	@Override
	public ResultadoVO getValor (String dato){
		ResultadoVO resultado = new ResultadoVO(true);		
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		// The error message quotes dato rather than datoAux, so the reported value is the text as
		// received.
		String datoAux = UtilTipoDato.regresaParteEntera(dato.trim());
		Integer valorIntero = null ;
		try{
		    valorIntero = Integer.parseInt(datoAux);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_INT_TYPE"),dato)))); 
		}
		// This also runs after a failure, where it stores null.
		resultado.setObjectResult(valorIntero);
		return resultado;
	}
	
	@Override
	public ResultadoVO getValor(String dato,String patron){
		return getValor(dato);
	}
	

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// An Integer passes through; any other object is converted from its text.
		if (dato instanceof Integer) {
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
