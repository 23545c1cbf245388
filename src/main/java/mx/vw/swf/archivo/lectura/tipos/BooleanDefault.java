/*
 * Maps text to Boolean. Null or empty text is false, the trimmed "0" or "1" and the trimmed "true"
 * or "false" in any case map to their value, and anything else fails with ERROR_BOOL_TYPE.
 * getValor tests membership with the two private helpers, then looks the value up in a map keyed
 * on the same normalized text. The pattern string overload always fails with NOAPPLY_TYPE_TRANSF,
 * while the pattern object overload ignores the pattern and converts normally.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class BooleanDefault implements TipoValorVerificable {

	private static final Logger LOGGER = Logger.getLogger(BooleanDefault.class);

	@Override
	public Object getValorBasico() {
		return false;
	}

	@Override
	public ResultadoVO getValor(String dato) {

		ResultadoVO resultado = new ResultadoVO(true);

		if (Util.isCadenaNulaOVacia(dato)) {
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}

		// Example: " TRUE " fails the digit test but lowercases and trims to "true" in
		// isLetraBoolean, and the lookup normalizes the same way, so it returns true. "yes"
		// matches neither test and fails.
		if (isNumeroBoolean(dato) || isLetraBoolean(dato)) {
			resultado.setObjectResult(regresaValoresBooleanByNombre(dato));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays
					.asList(String.format(RecuperaMensajes.regresaMensaje(
							ArchivoMensaje.ARCHIVO, "ERROR_BOOL_TYPE"), dato))));
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		// The result starts as unsuccessful and carries no object, whatever dato and patron hold.
		ResultadoVO resultadoVO = new ResultadoVO(false);
		resultadoVO.setListaErrores(new ArrayList<String>(Arrays
				.asList(RecuperaMensajes.regresaMensaje(
						ArchivoMensaje.ARCHIVO, "NOAPPLY_TYPE_TRANSF"))));
		return resultadoVO;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A Boolean passes through; any other object is converted from its text.
		if (dato instanceof Boolean) {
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

	private static boolean isNumeroBoolean(String dato) {
		return new ArrayList<String>(Arrays.asList("0", "1"))
				.contains(dato.trim());

	}

	private static boolean isLetraBoolean(String dato) {
		return new ArrayList<String>(Arrays.asList("false", "true"))
				.contains(dato.toLowerCase().trim());
	}

	private static Boolean regresaValoresBooleanByNombre(String dato) {
		// Keys must stay lowercase and trimmed, because the lookup normalizes dato that way. The
		// map is rebuilt on each call.
		Map<String, Boolean> mapaValores = new HashMap<String, Boolean>();
		mapaValores.put("0", false);
		mapaValores.put("1", true);
		mapaValores.put("false", false);
		mapaValores.put("true", true);
		return mapaValores.get(dato.toLowerCase().trim());
	}
}
