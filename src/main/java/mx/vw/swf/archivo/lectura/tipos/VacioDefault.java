/*
 * Validates fields that must be left empty. Text flagged by Util.isCadenaNulaOVacia becomes the
 * empty string, and any other text fails with the ERROR_EMPTY_TYPE message formatted with the
 * offending value. The pattern overloads ignore the pattern, and object input is answered with the
 * empty string as a success.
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

public class VacioDefault implements TipoValorVerificable{
	
	@Override
	public Object getValorBasico() {
		return "";
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> listaMsg = null;
		// The test is inverted: content is the failure case, so a value such as "X" is rejected
		// here.
		if (!Util.isCadenaNulaOVacia(dato)){
			resultado.setExitoso(false);
			listaMsg = new ArrayList<>(Arrays.asList(
					String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_EMPTY_TYPE"), dato)));
			resultado.setListaErrores(listaMsg);
		}
		else {
			resultado.setObjectResult(getValorBasico());
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// dato is not inspected, so even non-empty objects are accepted as the empty string.
		ResultadoVO resultado = new ResultadoVO(true);
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}

}
