/*
 * Converts a text or object field to a Float inside a ResultadoVO, which carries a success flag,
 * the value and error messages. Null or empty text gives 0. Unparsable text gives a failed result
 * with a null value. The pattern overloads ignore the pattern and delegate.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class FloatDefault implements TipoValorVerificable {

	public Object getValorBasico() {
		return Float.valueOf("0");
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		Float valor= null; 
		try{
			// Float.parseFloat ignores surrounding whitespace and accepts exponents and NaN, so "
			// 1.5 " gives 1.5 and "1e3" gives 1000.0.
			valor = Float.parseFloat(dato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_FLOAT_TYPE"),dato))) );
		}
		// This also runs after a failed parse, so a failed result still holds null as its value.
		resultado.setObjectResult(valor);
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A Float passes through; any other object is converted from its text.
		if (dato instanceof Float) {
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
