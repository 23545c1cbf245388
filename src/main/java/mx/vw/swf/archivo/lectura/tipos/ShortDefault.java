/*
 * Converts a field to a Short inside a ResultadoVO with a success flag, a value and error
 * messages. Null or empty text gives 0, and text Short.parseShort rejects gives a failed result
 * with ERROR_SHORT_TYPE and a null value. A Short object passes through and other objects go
 * through getValor as trimmed text.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class ShortDefault implements TipoValorVerificable {

	public Object getValorBasico() {
		return Short.parseShort("0");
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		Short valor= null; 
		try{
			// Only whole numbers from -32768 to 32767 parse, so "40000" and "1.0" fail.
			// Short.parseShort does not trim, so " 5" fails here, although getValorObjeto trims
			// before calling.
			valor = Short.parseShort(dato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SHORT_TYPE"),dato))) );
		}
		resultado.setObjectResult(valor);
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A Short passes through; any other object is converted from its text.
		if (dato instanceof Short) {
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
