/*
 * Validates fields that must be empty, except that the markers M and 2M, in any letter case and
 * with surrounding spaces, also count as empty. Accepted input becomes the empty string, and
 * anything else fails with the ERROR_EMPTY_TYPE_TMX message formatted with the value. The pattern
 * overloads delegate, and object input is accepted unconditionally as the empty string.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class VacioTelmex implements TipoValorVerificable{
	
	@Override
	public Object getValorBasico() {
		return "";
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> listaMsg = null;
		if (Util.isCadenaNulaOVacia(dato)) {
			resultado.setObjectResult(getValorBasico());
		} else if (isVaciaTelmex(dato)) {
			resultado.setObjectResult(getValorBasico());
		} else {
			resultado.setExitoso(false);
			listaMsg = new ArrayList<>(Arrays.asList(
					String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_EMPTY_TYPE_TMX"), dato)));
			resultado.setListaErrores(listaMsg);
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	// "M" and "2M" also count as empty values
	public boolean isVaciaTelmex (String dato){
		// Comparison after trim ignores case, so " m " and "2m" match, but "M2" or "MM" do not.
		if (dato.trim().equalsIgnoreCase("M")){
			return true;
		}
		if (dato.trim().equalsIgnoreCase("2M")){
			return true;
		}
		return false;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		// dato is ignored; every object yields a successful empty string.
		ResultadoVO resultado = new ResultadoVO(true);
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}

}
