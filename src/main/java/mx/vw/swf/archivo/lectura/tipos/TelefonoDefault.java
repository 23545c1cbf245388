/*
 * Reads a phone number field as a Long inside a ResultadoVO. Text flagged by
 * Util.isCadenaNulaOVacia yields the default 1. Text that Long.parseLong rejects yields a failure
 * with the ERROR_PHONE_TYPE message, and a parsed value of zero or less yields a failure with
 * ERROR_NEG_PHONE_TYPE. Object input that is already a Long is accepted as it is; any other object
 * goes through its trimmed text.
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

public class TelefonoDefault implements TipoValorVerificable{

	@Override
	public Object getValorBasico() {
		return Long.valueOf("1");
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> listaMsg=null;
		if (Util.isCadenaNulaOVacia(dato)) {
			resultado.setObjectResult(getValorBasico());
			return resultado;
		} 
		Long valor=null;
		try{
			// parseLong accepts only an optional sign followed by digits, so "55 1234" or "5.5"
			// fail here, while "-3" parses and is then rejected by the sign check below.
			valor = Long.parseLong(dato);
			resultado.setObjectResult(valor);
		} catch (Exception e) {
			resultado.setExitoso(false);
			listaMsg = new ArrayList<>(Arrays.asList(
					String.format(
							RecuperaMensajes.regresaMensaje(
									ArchivoMensaje.ARCHIVO, "ERROR_PHONE_TYPE"),dato)));
			resultado.setListaErrores(listaMsg);
		}
		
		// valor is still null when parsing failed, which keeps the range check from running after
		// a parse error has been recorded.
		if (!Util.isNulo(valor)){
			// Zero is rejected as well as negatives, and the parsed value stays set as the object
			// result even though the result is marked failed.
			if (valor <= 0) {
				resultado.setExitoso(false);
				listaMsg = new ArrayList<>(Arrays.asList(
						String.format(
								RecuperaMensajes.regresaMensaje(
										ArchivoMensaje.ARCHIVO, "ERROR_NEG_PHONE_TYPE"), 
								dato)));
				resultado.setListaErrores(listaMsg);
			}
		}
		
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A Long passes through; any other object is converted from its text.
		if (dato instanceof Long) {
			ResultadoVO resultado = new ResultadoVO(true);
			resultado.setObjectResult(dato);
			return resultado;
		}
		// Trimming here lets " 5551234 " parse, which getValor alone would reject because
		// parseLong does not trim.
		return getValor(dato.toString().trim());
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}
}
