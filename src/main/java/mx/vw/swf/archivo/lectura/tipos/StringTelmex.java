/*
 * Turns text fields into a trimmed String wrapped in a ResultadoVO, and maps input that
 * Util.isCadenaNulaOVacia flags to the empty basic value. The pattern overloads ignore the pattern
 * and delegate. Object input is not inspected: getValorObjeto returns the empty string as a
 * successful result for any argument.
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

public class StringTelmex implements TipoValorVerificable{

	@Override
	public Object getValorBasico() {
		return "";
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> listaErrores = null;
		// Flagged input gets the empty basic value instead of an error, so blank fields are
		// accepted.
		if (Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
		} else if (!(dato instanceof String)){
			resultado.setExitoso(false);
			listaErrores = new ArrayList<>(Arrays.asList(
								String.format(
										RecuperaMensajes.regresaMensaje(
												ArchivoMensaje.ARCHIVO, "ERROR_STRING_TYPE"), 
										dato)));
			resultado.setListaErrores(listaErrores);
		} else {
			// Surrounding whitespace is dropped, so "  ABC " is stored as "ABC".
			resultado.setObjectResult(dato.trim());
		}
		
		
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

}
