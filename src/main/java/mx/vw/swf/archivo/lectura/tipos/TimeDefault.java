/*
 * Parses date-time fields into java.sql.Timestamp values wrapped in a ResultadoVO. The
 * one-argument form uses SimpleDateFormat with the fixed pattern dd/MM/yyyy HH:mm:ss. The pattern
 * form hands the work to Util.isTimeStamp and copies either its value or its error list. Date
 * objects are converted directly without going through text, and the basic value is the current
 * time at the moment of the call.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class TimeDefault implements TipoValorVerificable {
	/**
	 * Also passed as the first format argument of the ERROR_DATE_PATTERN message, so the error
	 * shows the layout that was expected.
	 */
	public static final String PATRON_DEFAULT = "dd/MM/yyyy HH:mm:ss";
	
	@Override
	public Object getValorBasico() {
		Date date = new Date();
		return new Timestamp(date.getTime());
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> listaMsg= null;
		Timestamp timestamp =null;
		try {
			// A new SimpleDateFormat is built on each call, so no formatter is shared between
			// threads. In its default lenient mode overflowing fields roll over, so 32/01/2024
			// 00:00:00 becomes 1 February, and parse ignores any text after a matching prefix.
			SimpleDateFormat dateFormat = new SimpleDateFormat(PATRON_DEFAULT);
			Date parsedDate = dateFormat.parse(dato);
		    timestamp = new Timestamp(parsedDate.getTime());
		    resultado.setObjectResult(timestamp);
		}catch (Exception e) {
			resultado.setExitoso(false);
			listaMsg = new ArrayList<>(Arrays.asList(
					String.format(
							RecuperaMensajes.regresaMensaje(
									ArchivoMensaje.ARCHIVO, "ERROR_DATE_PATTERN"), 
							PATRON_DEFAULT, 
							dato)));
			resultado.setListaErrores(listaMsg);
		} 
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO resIsTimeStamp = null;
		resIsTimeStamp = Util.isTimeStamp(dato, patron);
		// Only the value or the error list of the helper's result is copied into the fresh result.
		if (resIsTimeStamp.isExitoso()) {
			resultado.setObjectResult(resIsTimeStamp.getObjectResult());
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(resIsTimeStamp.getListaErrores());
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A Date becomes a Timestamp of the same time; any other object is converted from its text.
		if (dato instanceof Date) {
			ResultadoVO resultado = new ResultadoVO(true);
			resultado.setObjectResult(new Timestamp(((Date) dato).getTime()));
			return resultado;
		}
		return getValor(dato.toString().trim());
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		// Date input ignores the pattern; any other input is trimmed before Util.isTimeStamp
		// checks it against the caller's pattern.
		return dato instanceof Date ? getValorObjeto(dato) : getValor(dato.toString().trim(), patron);
	}

}
