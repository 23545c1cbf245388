/*
 * Parses dates by passing the text through UtilesTelcel.regresaFormatoValido and then through
 * DateDefault.getValor with the caller's pattern. It copies that result's errors on failure or its
 * object on success. Without a pattern, both getValor and getValorObjeto ignore the input and
 * succeed with the current time.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.Date;

import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.UtilesTelcel;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class DateTelcel implements TipoValorVerificable {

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
		// This step must come before the pattern parse, because the pattern is applied to the
		// returned text and not to the raw field.
		String nuevoDato = UtilesTelcel.regresaFormatoValido(dato);
		DateDefault dateDefault = new DateDefault();
		ResultadoVO resultadoDefault = dateDefault.getValor(nuevoDato, patron);

		if (!resultadoDefault.isExitoso()) {
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoDefault.getListaErrores());
			return resultado;
		}

		resultado.setObjectResult(resultadoDefault.getObjectResult());
		return resultado;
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
