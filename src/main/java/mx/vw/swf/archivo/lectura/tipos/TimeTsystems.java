/*
 * Parses date-time fields into Timestamps wrapped in a ResultadoVO. Text without a pattern is read
 * by SimpleDateFormat with dd/MM/yyyy HH:mm:ss. Text with a pattern, and any object that is not a
 * Timestamp, is checked by Util.isTimeStamp, and its value or error list is copied over. Object
 * input is tested against Timestamp rather than Date, and its toString text is not trimmed. The
 * basic value is the current time.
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

public class TimeTsystems implements TipoValorVerificable{
	/**
	 * Used by the text parse and also as the pattern for getValorObjeto(Object), so both paths
	 * share one layout.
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
			// A formatter is created per call; its lenient default rolls overflowing fields
			// forward and ignores trailing text after a match.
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
		ResultadoVO resultado = new ResultadoVO(true);
		// A Timestamp passes through as the same object; a plain Date is not a Timestamp and falls
		// to the text branch, where its toString output is checked against PATRON_DEFAULT.
		if (dato instanceof Timestamp) {
			resultado.setObjectResult(dato);
		} else {
			// toString is used without trimming, so any surrounding spaces reach Util.isTimeStamp
			// as they are.
			ResultadoVO resEvaluacion = Util.isTimeStamp(dato.toString(), PATRON_DEFAULT);
			if (resEvaluacion.isExitoso()) {
				resultado.setObjectResult(resEvaluacion.getObjectResult());
			} else {
				resultado.setExitoso(false);
				resultado.setListaErrores(resEvaluacion.getListaErrores());
			}
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		ResultadoVO resultado = new ResultadoVO(true);
		
		// Same rule as the one-argument form, but the caller's pattern replaces PATRON_DEFAULT.
		if (dato instanceof Timestamp) {
			resultado.setObjectResult(dato);
		} else {
			ResultadoVO resEvaluacion = Util.isTimeStamp(dato.toString(), patron);
			if (resEvaluacion.isExitoso()) {
				resultado.setObjectResult(resEvaluacion.getObjectResult());
			} else {
				resultado.setListaErrores(resEvaluacion.getListaErrores());
				resultado.setExitoso(false);
			}
		}
		return resultado;
	}

}
