package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class DoubleDefault implements TipoValorVerificable{

	@Override
	public Object getValorBasico() {
		// Blank input gives 0.0; unparsable text fails and leaves a null value in the result.
		return Double.parseDouble("0");
	}
	
	@Override
	public ResultadoVO getValor (String dato){
		ResultadoVO resultado = new ResultadoVO(true);		
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		Double valor = null;
		try{
		    valor = Double.parseDouble(dato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DOUBLE_TYPE"),dato)))); 
		}
		// Also runs after a failed parse, storing null.
		resultado.setObjectResult(valor);
		return resultado;
	}
	
	@Override
	public ResultadoVO getValor(String dato,String patron){
		return getValor(dato);
	}
	
	/**
	 * Regresara el objeto convertido a Double. Si no se puede convertir marca el resultado como no exitoso.
	 */
	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		if (dato instanceof Double) {
			resultado.setObjectResult(dato);
		} else {
			try {
				// Unlike the string overload, the text is trimmed before parsing; a null object
				// fails inside the try and is reported as the text null.
				resultado.setObjectResult(Double.parseDouble(dato
						.toString().trim()));
			} catch (Exception e) {
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(
						Arrays.asList(String
								.format(RecuperaMensajes
										.regresaMensaje(
												ArchivoMensaje.ARCHIVO,
												"ERROR_DOUBLE_TYPE"),
										String.valueOf(dato).trim()))));
			}
		}
		return resultado;
		
	}
	
	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}
}
