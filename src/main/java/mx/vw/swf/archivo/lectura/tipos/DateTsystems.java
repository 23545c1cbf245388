/*
 * Parses strings the same way as DateTelcel: it normalizes with UtilesTelcel.regresaFormatoValido
 * and then delegates to DateDefault with the pattern. The object overloads differ. A Date passes
 * through, and any other object's toString is parsed with SimpleDateFormat, using the fixed
 * pattern dd/MM/yyyy HH:mm:ss when none is given and the caller's pattern otherwise. Parse
 * failures report ERROR_DATE_PATTERN with the pattern and the value as format arguments.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.UtilesTelcel;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class DateTsystems implements TipoValorVerificable {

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
		if (dato instanceof Date) {
			resultado.setObjectResult(dato);
		} else {
			try {
				// A new formatter is built on each call, in the default locale and time zone. It
				// is lenient by default, so a month of 13 rolls into the next year instead of
				// failing. Parsing also stops at the end of a match, so trailing text is ignored.
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"dd/MM/yyyy HH:mm:ss");
				Date parsedDate = dateFormat.parse(dato.toString());
				// The Timestamp round trip keeps only the millisecond value, so the stored Date
				// holds the same instant as parsedDate.
				Timestamp timestamp = new Timestamp(
						parsedDate.getTime());
				resultado
						.setObjectResult(new Date(timestamp.getTime()));
			} catch (Exception e) {
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays
						.asList(String.format(RecuperaMensajes.regresaMensaje(
										ArchivoMensaje.ARCHIVO,"ERROR_DATE_PATTERN"),"dd/MM/yyyy HH:mm:ss" ,dato))));
			}
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		ResultadoVO resultado = new ResultadoVO(true);
		if (dato instanceof Date) {
			resultado.setObjectResult(dato);
		} else {
			try {
				// A null or malformed pattern throws inside the try, so it is reported with the
				// same error as a value that cannot be parsed.
				SimpleDateFormat dateFormat = new SimpleDateFormat(patron);
				Date parsedDate = dateFormat.parse(dato.toString());
				Timestamp timestamp = new Timestamp(
						parsedDate.getTime());
				resultado
						.setObjectResult(new Date(timestamp.getTime()));
			} catch (Exception e) {
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays
						.asList(String.format(RecuperaMensajes.regresaMensaje(
										ArchivoMensaje.ARCHIVO,"ERROR_DATE_PATTERN"), patron, dato))));
			}
		}
		return resultado;
	}
}
