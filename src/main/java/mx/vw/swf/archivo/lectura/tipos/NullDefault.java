/*
 * Accepts only a missing field: null or empty text succeeds and any other text fails with
 * ERROR_NULL_TYPE, and the value is null either way. getValorObjeto ignores its argument and
 * always succeeds with null, and the pattern overloads ignore the pattern.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class NullDefault implements TipoValorVerificable {

	@Override
	public Object getValorBasico() {
		return null;
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(!Util.isCadenaNulaOVacia(dato)){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_NULL_TYPE"),dato))) );
		}
		// This also runs after a failure, so callers read null as the value whether or not the
		// check passed.
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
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
