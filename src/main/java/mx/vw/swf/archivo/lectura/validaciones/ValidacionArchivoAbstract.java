/*
 * Validates the settings in an InformacionArchivo before a file is read. It checks that the
 * separator is a single character, that configured column names are unique, and that the counts of
 * header and footer rows to ignore fit within the file. It also checks that an optional block from
 * a start row to an end row fits within the rows left after ignoring.
 * isCorrectoRenglonesIgnorables first has UtilArchivo fill in the ignore counts and the total row
 * count, then applies its checks in order, returning at the first that decides. The block checks
 * read the same ignore counts and total with intValue(), so those values must be non-null before
 * they run.
 */
package mx.vw.swf.archivo.lectura.validaciones;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;

import org.apache.log4j.Logger;

public class ValidacionArchivoAbstract {

	private static final Logger LOGGER = Logger.getLogger(ValidacionArchivoAbstract.class);
	private static final boolean INFO_VISIBLE = false;
	
	private ValidacionArchivoAbstract() {
		
	}
	
	public static boolean isDeclaradoElCaracerSeparador(InformacionArchivo informacionArchivo) {
		// Accepts exactly one character: "," passes, while an empty string or ";;" fails. The null
		// test comes first so the later calls never run on a null separator.
		return !Util.isNulo(informacionArchivo.getCaracterSeparador()) && !informacionArchivo.getCaracterSeparador().isEmpty() && 1 == informacionArchivo.getCaracterSeparador().length();
	}
	
	public static boolean isTodosLosNombresDeColumnasSoloUnaVez(List<ColumnaObligatoriaVO> columnas){
		Set<String> setSinRepeticiones=new HashSet<>();
		for (ColumnaObligatoriaVO columna:columnas){
			// HashSet.add returns false for a name already seen, so the first duplicate is logged
			// and ends the scan; an empty list returns true.
			if(!setSinRepeticiones.add(columna.getNombre())){
				LOGGER.debug("Nombre duplicado: "+columna.getNombre());
				return false;
			}			
		}
		return true;
	}
	
	public static boolean isCorrectoRenglonesIgnorables(InformacionArchivo informacionArchivo){
		// These two calls must run before the checks below, which read the ignore counts and the
		// total row count with intValue().
		UtilArchivo.asignarValorCeroAValoresNulosEnRenglonesIgnorables(informacionArchivo);
		UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
		
		// With no rows to ignore nothing else is checked, so a file with zero rows passes in this
		// case.
		if(isAmbosRenglonesIgnorablesIgualeACero(informacionArchivo)){
			return true;
		}
		if(isAlgunValorRenglonIgnorableNegativo(informacionArchivo)){
			return false;
		}
		// Once any rows are to be ignored, a file with zero rows fails.
		if(!isDiferenteACeroElTotalTotalDeLineas(informacionArchivo)){
			return false;
		}
		if(!isCorrectoParametrosRenglonesIgnorables(informacionArchivo)){
			return false;
		}
		return true;
	}
	
	public static boolean isCorrectoParametrosRenglonesIgnorables(InformacionArchivo informacionArchivo) {
		int newInicio =0;
		int newFinal =0;

		// Sets the total row count here too, so the method works when called without
		// isCorrectoRenglonesIgnorables.
		UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
		
		// newInicio is the first row kept and newFinal the last. With 10 rows, 2 ignored at the
		// start and 3 at the end, newInicio is 3, newFinal is 7 and all checks pass. With 6 and 5
		// ignored, newInicio 7 exceeds newFinal 5 and the result is false.
		newInicio = informacionArchivo.getRenglonesIgnorarInicio().intValue()+1;
		newFinal = informacionArchivo.getTotalRenglonesArchivo().intValue()-informacionArchivo.getRenglonesIgnorarFinal().intValue();

		if(isNewInicioMayorQueTotalRenglonesFisicos(informacionArchivo, newInicio)){
			return false;
		}
		// newFinal exceeds the total only when the end count is negative, which
		// isCorrectoRenglonesIgnorables rejects before reaching this method.
		if(isNewFinalMayorQueTotalDeRenglones(informacionArchivo, newFinal)){
			return false;
		}
		if(isMayorElNumeroInicioQueElNumeroFinalIgnorable(newInicio, newFinal)){
			return false;
		}
		return true;
	}
	
	public static boolean isNewInicioMayorQueTotalRenglonesFisicos(InformacionArchivo informacionArchivo, int newInicioIgnorable){
		return newInicioIgnorable > informacionArchivo.getTotalRenglonesArchivo().intValue();
	}
	
	public static boolean isNewFinalMayorQueTotalDeRenglones(InformacionArchivo informacionArchivo, int newFinalIgnorable){
		return newFinalIgnorable > informacionArchivo.getTotalRenglonesArchivo().intValue();
	}
	
	public static boolean isDiferenteACeroElTotalTotalDeLineas(InformacionArchivo informacionArchivo){
		return informacionArchivo.getTotalRenglonesArchivo().intValue()>0;
	}
	
	public static boolean isAmbosRenglonesIgnorablesIgualeACero(InformacionArchivo informacionArchivo){
		return 0==informacionArchivo.getRenglonesIgnorarInicio().intValue() && 0==informacionArchivo.getRenglonesIgnorarFinal().intValue();
	}
	
	public static boolean isMayorElNumeroInicioQueElNumeroFinalIgnorable(int renglonInicio, int renglonFinal){
		return renglonInicio > renglonFinal;
	}
	
	public static boolean isAlgunValorRenglonIgnorableNegativo(InformacionArchivo informacionArchivo){
		return Util.isNumeroEnteroNegativo(informacionArchivo.getRenglonesIgnorarInicio()) || Util.isNumeroEnteroNegativo(informacionArchivo.getRenglonesIgnorarFinal());
	}
	
	public static boolean isCorrectosParametrosLecturaDeRenglonInicioARenglonFinal(InformacionArchivo informacionArchivo){
		// When neither a start nor an end row is given (null or 0), the file is not read by block
		// and the range is accepted.
		if (isCasoSinLecturaPorBloque(informacionArchivo)) {
			return true;
		}
		if (isParametrosSeccionamientoPorRenglonesCorrectos(informacionArchivo)) {
			return true;
		}
		return false;
	}

	private static boolean isCasoSinLecturaPorBloque(InformacionArchivo informacionArchivo) {
		return (Util.isNulo(informacionArchivo.getRenglonInicio()) || 0 == informacionArchivo.getRenglonInicio().intValue())
				&& (Util.isNulo(informacionArchivo.getRenglonFinal()) || 0 == informacionArchivo.getRenglonFinal().intValue());
	}

	/**
	 * The order matters: the null and zero check runs first and the sign check second, so the
	 * later checks read only non-null, positive values.
	 */
	private static boolean isParametrosSeccionamientoPorRenglonesCorrectos(InformacionArchivo informacionArchivo) {
		if(!isAmbosValoresDiferentesACero(informacionArchivo)){imprime("ER: 1");return false;}
		if(!isNumeroDeRenglonesPositivos(informacionArchivo)){imprime("ER: 2");return false;}
		if(!isRenglonInicioMenorQRenglonFinal(informacionArchivo)){imprime("ER: 3");return false;}
		if(!isRenglonFinalSegmentadorMenorQueUltimoRenglonLogicoArchivo(informacionArchivo)){imprime("ER: 4");return false;}
		if(!isLogicaSeccionALeerEntreRenglonInicioYRenglonFinal(informacionArchivo)){imprime("ER: 5");return false;}
		return true;	
	}

	private static boolean isAmbosValoresDiferentesACero(InformacionArchivo informacionArchivo) {
		return ValidacionesArchivo.isSegmentacionUsandoRenglones(informacionArchivo.getRenglonInicio(), informacionArchivo.getRenglonFinal());
	}

	private static boolean isNumeroDeRenglonesPositivos(InformacionArchivo informacionArchivo) {
		boolean resultado=false;
		resultado = !Util.isNumeroEnteroNegativo(informacionArchivo.getRenglonInicio()) && !Util.isNumeroEnteroNegativo(informacionArchivo.getRenglonFinal());
		return resultado;
	}

	private static boolean isRenglonInicioMenorQRenglonFinal(InformacionArchivo informacionArchivo) {
		boolean resultado=false;
		// Equality is allowed, so a block of a single row passes.
		resultado = informacionArchivo.getRenglonInicio().intValue() <= informacionArchivo.getRenglonFinal().intValue();
		return resultado;
	}
	
	private static boolean isRenglonFinalSegmentadorMenorQueUltimoRenglonLogicoArchivo(InformacionArchivo informacionArchivo) {
		boolean resultado=false;
		int ultimoRenglonLogico = regresaUltimoRenglonLogico(informacionArchivo);
		imprime("RenglonFinalSegmentadorMenorQueUltimoRenglonLogicoArchivo>1>ultimoRenglonLogico: "+ultimoRenglonLogico);
		int renglonFinalSeccion = regresaNumeroRenglonFinalFisicoSeccion(informacionArchivo);	
		imprime("RenglonFinalSegmentadorMenorQueUltimoRenglonLogicoArchivo>2>renglonFinalSeccion: "+renglonFinalSeccion);
		// Example: 10 rows with 3 ignored at the end give a last usable row of 7. A block ending
		// at physical row 6 passes and one ending at row 8 fails.
		resultado = renglonFinalSeccion <= ultimoRenglonLogico;
		return resultado;
	}
	
	private static boolean isLogicaSeccionALeerEntreRenglonInicioYRenglonFinal(InformacionArchivo informacionArchivo) {
		boolean resultado=false;
		// Start and end rows are both offset by the count ignored at the start, so a start row of
		// 1 after 2 ignored rows is physical row 3.
		int inicioLogico = informacionArchivo.getRenglonesIgnorarInicio().intValue()+informacionArchivo.getRenglonInicio().intValue();
		int renglonFinalSeccion = regresaNumeroRenglonFinalFisicoSeccion(informacionArchivo);
		resultado = inicioLogico <= renglonFinalSeccion;
		return resultado;
	}

	private static int regresaUltimoRenglonLogico(InformacionArchivo informacionArchivo) {
		imprime("getTotalRenglonesArchivo - getRenglonesIgnorarFinal: "+informacionArchivo.getTotalRenglonesArchivo() + "-" + informacionArchivo.getRenglonesIgnorarFinal() + "= " + (informacionArchivo.getTotalRenglonesArchivo().intValue() - informacionArchivo.getRenglonesIgnorarFinal().intValue()));
		return informacionArchivo.getTotalRenglonesArchivo().intValue() - informacionArchivo.getRenglonesIgnorarFinal().intValue();
	}
	
	private static int regresaNumeroRenglonFinalFisicoSeccion(InformacionArchivo informacionArchivo){
		// Block rows are counted from the first row after those ignored at the start: 2 ignored
		// plus an end row of 4 gives physical row 6.
		return informacionArchivo.getRenglonesIgnorarInicio().intValue() + informacionArchivo.getRenglonFinal().intValue();
	}
	
	/**
	 * The body is empty, so every imprime message in this class is discarded.
	 */
	public static void imprime(String msg){
	}
}
