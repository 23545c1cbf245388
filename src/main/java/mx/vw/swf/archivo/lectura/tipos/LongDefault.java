package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 * Converts a field to Long; getValorObjeto converts its input from its text.
 */
public class LongDefault implements TipoValorVerificable {

	@Override
	public Object getValorBasico() {
		return Long.parseLong("0");
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		Long valor= null; 
		try{
			// Long.parseLong rejects decimals and surrounding spaces, so "12.0" or " 5" fail here
			// with ERROR_LONG_TYPE.
			valor = Long.parseLong(dato);
		}catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_LONG_TYPE"),dato))) );
		}
		// Reached after a failure too, leaving null as the result next to the error list.
		resultado.setObjectResult(valor);
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		/*
		 * si el dato no es Long se intenta convertir su representacion en cadena
		 */
		if(dato instanceof Long){
			// A Long is passed through as is; any other object is converted from its trimmed text,
			// so " 42 " gives 42L.
			resultado.setObjectResult(dato);
		}
		else {
			try{
				// A null dato throws on toString here, which is caught and reported as the text
				// null.
				resultado.setObjectResult(Long.parseLong(dato.toString().trim()));
			}catch(Exception e){
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_LONG_TYPE"),String.valueOf(dato).trim()))) );
			}
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}

}
