/*
 * Static checks on the start and end positions of fixed-width column segments in
 * ColumnaObligatoriaVO lists, and on whether a segment fits within a line. Each list check returns
 * false at the first offending column and true for an empty list.
 * isPosicionesDiferentesDeNullSegmentos must run before the other list checks, since they unbox
 * the positions and a null would throw NullPointerException.
 */
package mx.vw.swf.archivo.lectura.validaciones;

import java.util.List;

import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;

import org.apache.log4j.Logger;

public class ValidacionArchivoTXT {
	
	static final Logger LOGGER=Logger.getLogger(ValidacionArchivoTXT.class);
	static final boolean VISIBLE=false;
	
	private ValidacionArchivoTXT() {
	}
	
	public static boolean validarColumnasSegmentacionDiferentesDeCero(List<ColumnaObligatoriaVO> columnas) throws LecturaException {
		for(ColumnaObligatoriaVO col:columnas){	
			// Only the end position is tested for zero; a zero start passes this check.
			if(isCeroAlgunaOpcion(col.getPosicionFinal())){
				return false;
			}
		}
		return true;		
	}
	
	public static boolean isPosicionesDiferentesDeNullSegmentos(List<ColumnaObligatoriaVO> columnas) {
		for(ColumnaObligatoriaVO columna:columnas){
			if(null==columna.getPosicionInicial() || null==columna.getPosicionFinal()){
				return false;
			}
		}
		return true;
	}
	
	public static boolean isCeroAlgunaOpcion(Integer inicio, Integer fin){
		return 0==inicio || (0==fin);
	}
	
	public static boolean isCeroAlgunaOpcion(Integer fin){
		return 0==fin;
	}
	
	public static boolean validarColumnasSegmentacionInicionMayorFin(List<ColumnaObligatoriaVO> columnas) throws LecturaException {
		for(ColumnaObligatoriaVO col:columnas){
			// The comparison is strict, so a segment with start 5 and end 5 fails.
			if(!isXMayorQueB(col.getPosicionFinal(), col.getPosicionInicial())){
				return false;
			}
		}
		return true;
	}
	
	public static boolean isXMayorQueB(Integer x, Integer y){
		return x>y;
	}
	
	public static boolean estaLongitudSegmentoDentroDePosicionesLinea(ColumnaObligatoriaVO columna, Integer tamanioLinea, Integer numeroRenglon, Integer posInicio, Integer posFinal) {
		// With a line of length 20, an end position of 20 passes and 21 fails.
		if(tamanioLinea<posInicio || tamanioLinea<posFinal){
			return false;
		}
		return true;
	}
	
	public static void imprime(String msg){
	}	
}
