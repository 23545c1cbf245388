/*
 * Carries the outcome of an operation: a success flag, a list of error messages and an untyped
 * result object, each set through constructors or setters.
 */
package mx.vw.swf.archivo.lectura.vo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResultadoVO {
	
	private boolean exitoso;
	private List<String> listaErrores;	
	private Object objectResult;
	
	public ResultadoVO(){
		
	}
	
	/**
	 * The Boolean is unboxed into the primitive flag, so passing null throws NullPointerException;
	 * each constructor with a flag does the same.
	 */
	public ResultadoVO(Boolean valor) {
		this.exitoso = valor;
	}
	
	public ResultadoVO(Boolean valor, String error) {
		this.exitoso = valor;
		// Wraps the single message in a new ArrayList so the list can grow, whereas the List
		// constructor keeps the caller's own list.
		this.listaErrores = new ArrayList<String>( Arrays.asList( error ));
	}
	
	public ResultadoVO(Boolean valor, List<String> errores) {
		this.exitoso = valor;
		this.listaErrores = errores;
	}
	

	public List<String> getListaErrores() {
		return listaErrores;
	}

	public Object getObjectResult() {
		return objectResult;
	}
		
	public boolean isExitoso(){
		return this.exitoso;
	}

	public void setExitoso(boolean newVal){
		this.exitoso = newVal;
	}

	public void setListaErrores(List<String> list){
		this.listaErrores = list;
	}

	public void setObjectResult(Object resultado){
		this.objectResult = resultado;
	}	
}
