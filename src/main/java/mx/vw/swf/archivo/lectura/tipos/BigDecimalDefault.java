/*
 * Converts text to BigDecimal with new BigDecimal(String); null or empty text succeeds as
 * BigDecimal.ZERO. Text the constructor rejects, such as "1,5" or " 2" with a leading space, marks
 * the result failed. getValorObjeto returns a BigDecimal as it is and trims any other object's
 * text first, so only that path tolerates surrounding spaces.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class BigDecimalDefault implements TipoValorVerificable {
	
	@Override
	public Object getValorBasico() {
		return BigDecimal.ZERO;
	}
	
	@Override
	public ResultadoVO getValor (String dato){
		ResultadoVO resultado = new ResultadoVO(true);		
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		BigDecimal valor = null;
		try{
		    // Exponent forms are accepted too: "1E+3" yields a value with unscaled 1 and scale -3.
		    valor = new BigDecimal(dato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_INT_TYPE"),dato)))); 
		}
		// This runs on both paths; after a failure valor is still null, so a failed result carries
		// a null object.
		resultado.setObjectResult(valor);
		return resultado;
	}
	
	@Override
	public ResultadoVO getValor(String dato,String patron){
		return getValor(dato);
	}
	
	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// A BigDecimal passes through; any other object is converted from its text.
		if (dato instanceof BigDecimal) {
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
