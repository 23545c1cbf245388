/*
 * Parses date-time fields into Timestamps. Without a pattern it reuses TimeStampDefault's
 * fixed-pattern parse. With a pattern it first rewrites the text through
 * UtilesTelcel.regresaFormatoValido and then UtilesTelcel.completarConCerosMesODia, and only then
 * validates it with Util.isTimeStamp. Object input is not examined: getValorObjeto answers with
 * the current time for any argument.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.sql.Timestamp;
import java.util.Date;

import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilesTelcel;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class TimeStampTelcel implements TipoValorVerificable{

	@Override
	public Object getValorBasico() {
		Date date = new Date();
		return new Timestamp(date.getTime());
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		// A fresh TimeStampDefault is made on each call; it has no instance fields, so nothing
		// carries over between calls.
		TimeStampDefault timeStampDefault = new TimeStampDefault();
		ResultadoVO resultadoDefalt = timeStampDefault.getValor(dato);
		if (!resultadoDefalt.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoDefalt.getListaErrores());
			return resultado;
		} 
		// The cast works because the default parser stores a Timestamp, which is a Date subclass;
		// copying its milliseconds builds a separate Timestamp.
		resultado.setObjectResult(new Timestamp(((Date) resultadoDefalt.getObjectResult()).getTime()));
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO resIsTimeStamp = null;
		// The order matters: padding works on the output of regresaFormatoValido, and
		// Util.isTimeStamp only ever sees the rewritten text, never the original dato.
		String nuevoDato = UtilesTelcel.regresaFormatoValido(dato);
		nuevoDato = UtilesTelcel.completarConCerosMesODia(nuevoDato,patron);
		
		resIsTimeStamp = Util.isTimeStamp(nuevoDato, patron);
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
		// Returns the current time, not a conversion of dato, so two calls give different values.
		ResultadoVO resultado = new ResultadoVO(true);
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}

	
}
