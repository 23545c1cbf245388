/*
 * Checks a text field as alphanumeric and wraps the outcome in a ResultadoVO. Null or empty text
 * succeeds with an empty string, and text that UtilTipoDato.isAlfaNumerico accepts is returned
 * unchanged. Anything else fails with an ERROR_ALFANUMERIC_TYPE message. Both pattern overloads
 * and the object overload end in getValor(String), so that one check is the only rule.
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

public class AlfaNumericoDefault implements TipoValorVerificable {
	
	@Override
	public Object getValorBasico() {
		return "";
	}
	
	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		
		// Null and empty text return before the alphanumeric check, so isAlfaNumerico is never
		// handed null from here.
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		
		if(UtilTipoDato.isAlfaNumerico(dato)){
			resultado.setObjectResult(dato);
		}else{
			resultado.setExitoso(false);
			// The message template gets the rejected text as its only format argument, so the
			// error names the exact value.
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_ALFANUMERIC_TYPE"),dato))));
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// The object's text is checked like any other value.
		return getValor(dato.toString());
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}
}
