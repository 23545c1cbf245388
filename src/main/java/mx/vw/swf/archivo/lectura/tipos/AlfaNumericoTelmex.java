/*
 * Accepts only values shaped as a prefix, a hyphen and an integer, where the prefix before the
 * first hyphen contains one of the enum markers in any case and the rest passes Util.isInteger.
 * getValor runs this check on the trimmed text but returns the text untrimmed. Null, empty or
 * non-matching text fails with ERROR_ALFANUMERIC_TYPE_TMX. The object overloads never look at
 * their argument and succeed with the basic value.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class AlfaNumericoTelmex implements TipoValorVerificable{
	
	@Override
	public Object getValorBasico() {
		return "";
	}
	
	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		// Empty input fails here rather than yielding the basic value, and the null test runs
		// first so trim is never reached on null.
		if(Util.isCadenaNulaOVacia(dato) || !isEnlaceTelmex(dato.trim())){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_ALFANUMERIC_TYPE_TMX"),dato))));
			return resultado;
		}
		resultado.setObjectResult(dato);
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
	
	
	/**
	 * Example: "dr01-123" splits at index 4 into "dr01", which uppercases to contain DR, and
	 * "123", which is an integer, so it passes. "DR123" has no hyphen and fails.
	 */
	public boolean isEnlaceTelmex(String dato){
		boolean resultado = false;
		int posicionGuion = getPosicionGuionMedio(dato);
		if(-1 == posicionGuion){
			return resultado;
		}
		if(!isEnlaceEnDato(dato.substring(0, posicionGuion))){
			return resultado;			
		}
		if(!Util.isInteger(dato.substring(posicionGuion+1, dato.length()))){
			return resultado;			
		}
		return true;
	}
	
	public int getPosicionGuionMedio(String dato){
		return dato.indexOf("-");
	}
	
	public boolean isEnlaceEnDato(String dato){
		boolean resultado = false;
		AlfanumericoTelmex[] enlaces = AlfanumericoTelmex.values();
		for(AlfanumericoTelmex enlace : enlaces){
			// This is a contains test, so a marker may sit anywhere in the prefix, as in "XDS-5".
			// Adding an enum constant widens what is accepted.
			if(dato.toUpperCase().contains(enlace.getNombre())){
				resultado = true;
				break;
			}
		}
		return resultado;
	}
	
	enum AlfanumericoTelmex{
		DR(1,"DR"),
		DS(2,"DS");
		
		
		String nombre;
		Integer id;
		
		AlfanumericoTelmex(Integer id,String nombre){
			this.nombre = nombre;
			this.id = id;
		}
		
		public String getNombre() {
			return nombre;
		}
		public void setNombre(String nombre) {
			this.nombre = nombre;
		}
		public Integer getId() {
			return id;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		

	}

}
