/*
 * Returns a text field as a String inside a ResultadoVO, with null or empty text becoming the
 * empty basic value. getValorObjeto passes a String through and otherwise stores the object's
 * toString. If that throws, the result fails with ERROR_STRING_TYPE formatted without arguments.
 * The pattern overloads ignore the pattern.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class StringDefault implements TipoValorVerificable {

	@Override
	public Object getValorBasico() {
		return "";
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
		}
		else if(!(dato instanceof String)){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_STRING_TYPE"),dato))) );
		}
		else resultado.setObjectResult(dato);		
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		/*
		 * si el dato no es String se usa su representacion en cadena
		 */
		if(dato instanceof String)
			resultado.setObjectResult(dato);
		else {
			try {
				// A null dato reaches this branch, and its toString throws NullPointerException,
				// which is caught and turned into a failed result.
				resultado.setObjectResult(dato.toString());
			} catch (Exception e) {
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_STRING_TYPE")))) );
			}
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}

}
