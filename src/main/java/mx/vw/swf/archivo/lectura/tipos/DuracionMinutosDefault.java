/*
 * Converts text to a whole number of minutes, rounding any fraction up and rejecting negative
 * results. Null or empty text succeeds as 0. Otherwise Double.parseDouble, Math.ceil and intValue
 * produce the Integer, and text that cannot be parsed fails with ERROR_MINUTE_TYPE. A second check
 * then fails negative results with ERROR_NEG_MINUTES_TYPE. An Integer object passes through the
 * object overloads without either check.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class DuracionMinutosDefault implements TipoValorVerificable {

	@Override
	public Object getValorBasico() {
		return Integer.valueOf("0");
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);

		if (Util.isCadenaNulaOVacia(dato)) {
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		Double valorDouble = null;
		Integer valorInteger = null;
		try {
			valorDouble = Double.parseDouble(dato);
			// Example: "2.1" becomes 3.0 and then 3, and "-0.5" rounds up to -0.0, whose int value
			// 0 passes the sign check. Values beyond the int range saturate at Integer.MAX_VALUE.
			valorDouble = Math.ceil(valorDouble);
			valorInteger = valorDouble.intValue();
			resultado.setObjectResult(valorInteger);
		} catch (Exception e) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays
					.asList(String.format(RecuperaMensajes
							.regresaMensaje(ArchivoMensaje.ARCHIVO,
									"ERROR_MINUTE_TYPE"), dato))));
		}

		// This check is skipped when parsing failed. For a negative value it replaces the error
		// list and leaves the negative Integer set as the object; for example, "-1.5" yields -1
		// and fails.
		if (!Util.isNulo(valorInteger) && valorInteger.intValue() < 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays
					.asList(String.format(RecuperaMensajes
							.regresaMensaje(ArchivoMensaje.ARCHIVO,
									"ERROR_NEG_MINUTES_TYPE"), dato))));
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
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
