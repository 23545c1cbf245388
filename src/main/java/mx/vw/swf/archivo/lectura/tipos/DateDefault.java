/*
 * Converts text to a Date by delegating to Util.isDate with a pattern, then copying its object or
 * its error list into a fresh ResultadoVO. The one-argument getValor does not read its input and
 * succeeds with the current time from getValorBasico. A conversion therefore needs a pattern. The
 * pattern object overload returns a Date unchanged and parses any other object's trimmed text with
 * that pattern.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.Date;

import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class DateDefault implements TipoValorVerificable {

	@Override
	public Object getValorBasico() {
		return new Date();
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO resultadoAuxiliar = null;
		// The success flag, object and errors from Util.isDate are all that this method reports.
		resultadoAuxiliar = Util.isDate(dato, patron);
		if (resultadoAuxiliar.isExitoso()) {
			resultado.setObjectResult(resultadoAuxiliar.getObjectResult());
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoAuxiliar.getListaErrores());
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A Date passes through; any other object is converted from its text.
		if (dato instanceof Date) {
			ResultadoVO resultado = new ResultadoVO(true);
			resultado.setObjectResult(dato);
			return resultado;
		}
		return getValor(dato.toString().trim());
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return dato instanceof Date ? getValorObjeto(dato) : getValor(dato.toString().trim(), patron);
	}
}
