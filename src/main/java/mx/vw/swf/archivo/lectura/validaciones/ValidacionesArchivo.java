package mx.vw.swf.archivo.lectura.validaciones;

import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionColumna;

import org.apache.log4j.Logger;

/**
 * Static checks on file type, ignorable rows, segments and column positions; the constructor is
 * private so the class is never instantiated.
 */
public class ValidacionesArchivo {
	private static final Logger LOGGER = Logger.getLogger(ValidacionesArchivo.class);

	private ValidacionesArchivo() {
	}

	/**
	 * Bandera que indica si es un objeto File
	 * @param archivo
	 * @return
	 */
	public static boolean isArchivo(final InformacionArchivo archivo) {
		// Assumes archivo is not null; only the lookup result returned by regresaArchivo is
		// tested.
		return (null != UtilArchivo.regresaArchivo(archivo.getPathNombreArchivo()));
	}

	/**
	 * Valida que la extensión sea la buscada
	 * @param archivo
	 * @param extension
	 * @return
	 */
	public static boolean isExtensionValida(InformacionArchivo archivo, String extension) {
		return (Util.regresaExtensionArchivo((UtilArchivo.regresaArchivo(archivo.getPathNombreArchivo())))
				.equalsIgnoreCase(extension));
	}

	/**
	 * Verifica que la extensión coincida con una de las extensiones buscadas
	 * @param archivo
	 * @param extensiones
	 * @return
	 */
	public static boolean isExtensionesValidas(InformacionArchivo archivo, List<String> extensiones) {
		// A null list or null file gives false; an empty list also gives false because the loop
		// never runs.
		if (null == extensiones || null == archivo)
			return false;
		
		boolean resultado = false;
		String extensionArchivo = (Util.regresaExtensionArchivo((UtilArchivo.regresaArchivo(archivo.getPathNombreArchivo()))));
		for (String extensionValida : extensiones) {
			if (extensionArchivo.equalsIgnoreCase(extensionValida)) {	
				resultado = true;
				break;
			}
		}		
		return resultado;
	}

	/**
	 * Valida que el archivo sea de extensión CSV
	 * @param informacionArchivo
	 * @return
	 */
	public static boolean isArchivoCSV(final InformacionArchivo informacionArchivo) {
		return (Util.regresaExtensionArchivo((UtilArchivo.regresaArchivo(informacionArchivo.getPathNombreArchivo())))
				.equalsIgnoreCase(ExtensionCarga.CSV.getExtension()));
	}

	/**
	 * Indica si la linea evaluada va a ser ignorada o no basandose el los valores de los renglones ignorables
	 * @param numeroLinea
	 * @param renglonesIgnorablesInicio
	 * @param renglonesIgnorablesFinal
	 * @param numeroTotalDeRenglones
	 * @return
	 */
	public static boolean isRenglonNoIgnorable(int numeroLinea, Integer renglonesIgnorablesInicio, Integer renglonesIgnorablesFinal, int numeroTotalDeRenglones) {
		boolean resultado = false;
		// A count left null ignores no rows, like a count of zero.
		renglonesIgnorablesInicio = Util.isNulo(renglonesIgnorablesInicio) ? 0 : renglonesIgnorablesInicio;
		renglonesIgnorablesFinal = Util.isNulo(renglonesIgnorablesFinal) ? 0 : renglonesIgnorablesFinal;
		switch (regresaCasoDeVerificacionRenglonesIgnorables(renglonesIgnorablesInicio, renglonesIgnorablesFinal)) {
			case 1:
				resultado = verificaRenglonesIgnorarInicio(numeroLinea, renglonesIgnorablesInicio);
				break;
	
			case 2:
				resultado = verificaRenglonesIgnorarFinal(numeroLinea, renglonesIgnorablesFinal,numeroTotalDeRenglones );
				break;
	
			case 3:
				resultado = verificaRenglonesAIgnorarInicioYFinal(numeroLinea, renglonesIgnorablesInicio, renglonesIgnorablesFinal,numeroTotalDeRenglones);
				break;
	
			default:
				resultado= false;
				break;
		}
		return resultado;
	}
	
	/**
	 * Verifica si el renglón esta contenido dentro de la segmentación por renglones, 
	 * si no la aplica regresa verdadero de lo contrario evalua si el renglón debe de ser 
	 * procesado basada en que la información es relativa al segmento de renglones
	 * @param numeroLinea
	 * @param renglonesIgnorablesInicio
	 * @param renglonesIgnorablesFinal
	 * @param renglonSegmentoInicio
	 * @param renglonSegmentoFinal
	 * @param numeroTotalDeRenglones
	 * @return
	 */
	public static boolean isRenglonParteDelSegmentoPorRenglones (int numeroLinea, Integer renglonesIgnorablesInicio, Integer renglonesIgnorablesFinal,
			Integer renglonSegmentoInicio, Integer renglonSegmentoFinal, int numeroTotalDeRenglones) {
		// Si no se segmenta por renglones el renglón se considera parte del segmento
		if (!isSegmentacionUsandoRenglones(renglonSegmentoInicio, renglonSegmentoFinal)) {
			return true;
		}
		// Row numbers in the segment count from the first line after the ignored header rows. For
		// example, 2 ignored rows and a segment of 1..3 accept lines 3 to 5. A null
		// renglonesIgnorablesInicio throws here when unboxed.
		int finalSegmentacionLogica = renglonesIgnorablesInicio+renglonSegmentoFinal;
		int inicioSegmentacionLogica = renglonesIgnorablesInicio+renglonSegmentoInicio;
		if (inicioSegmentacionLogica <= numeroLinea && numeroLinea <= finalSegmentacionLogica) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Bandera que indica si hay suficiente información para conocer si el segmento usa 
	 * renglones para identificar el segmento en el archivo
	 * @param renglonSegmentoInicio
	 * @param renglonSegmentoFinal
	 * @return
	 */
	public static boolean isSegmentacionUsandoRenglones(Integer renglonSegmentoInicio, Integer renglonSegmentoFinal) {
		// Solo se segmenta por renglones si ambos valores existen y son distintos de cero
		return (!isNuloOIgualACeroParametro(renglonSegmentoInicio) && !isNuloOIgualACeroParametro(renglonSegmentoFinal));
	}
	
	/**
	 * Indica si el renglón que se evalua es nulo o es igual a cero
	 * El uso de esta función es unicamente para los parametros de toda la información
	 * de la segmentación del tipo referente a los números de renglón
	 * @param renglonAEvaluar
	 * @return
	 */
	public static boolean isNuloOIgualACeroParametro(Integer renglonAEvaluar) {
		return (Util.isNulo(renglonAEvaluar) || 0 == renglonAEvaluar.intValue());
	}
	
	/**
	 * Busca determina si los renglones deben de buscarse al inicio al final o en ambos para
	 * saber hasta que número el número de línea debe valer
	 * @param renglonesIgnorablesInicio
	 * @param renglonesIgnorablesFinal
	 * @return
	 */
	public static int regresaCasoDeVerificacionRenglonesIgnorables(Integer renglonesIgnorablesInicio, Integer renglonesIgnorablesFinal) {
		int resultado = 0;
		if (!Util.isNulo(renglonesIgnorablesInicio) && !Util.isNulo(renglonesIgnorablesFinal)) {
			// Both values are zero in case 3, so the checks become 0 < numeroLinea and numeroLinea
			// <= total, which keeps every line numbered from 1 up to the total.
			if (0 != renglonesIgnorablesInicio &&  0 == renglonesIgnorablesFinal) {
				resultado = 1;
			}else if(0 == renglonesIgnorablesInicio &&  0 != renglonesIgnorablesFinal) {
				resultado = 2;
			}else {
				resultado = 3;
			}
		}
		return resultado;
	}
	
	/**
	 * Indica si la linea debe de ser ignorada por el valor de los renglones ignorados al inicio
	 * @param numeroLinea
	 * @param renglonesIgnorablesInicio
	 * @return
	 */
	public static boolean verificaRenglonesIgnorarInicio(int numeroLinea, Integer renglonesIgnorablesInicio) {
		// Line numbers count from 1: with 2 ignorable rows, lines 1 and 2 are skipped and line 3
		// is kept.
		return (renglonesIgnorablesInicio < numeroLinea);
	}
	
	/**
	 * Indica si la linea debe de ser ignorada por el valor de los renglones ignorados al final
	 * @param numeroLinea
	 * @param renglonesIgnorablesFinal
	 * @param numeroTotalDeRenglones
	 * @return
	 */
	public static boolean verificaRenglonesIgnorarFinal(int numeroLinea, Integer renglonesIgnorablesFinal, int numeroTotalDeRenglones) {
		// Verifica que al restar los renglones ignorables el número de línea siga siendo menor o igual
		return (numeroLinea <= (numeroTotalDeRenglones-renglonesIgnorablesFinal));
	}

	/**
	 * Indica si la linea debe de ser ignorada por algún valor, tanto en los renglones del encabezado como al final
	 * @param numeroLinea
	 * @param renglonesIgnorablesInicio
	 * @param renglonesIgnorablesFinal
	 * @param numeroTotalDeRenglones
	 * @return
	 */
	public static boolean verificaRenglonesAIgnorarInicioYFinal(int numeroLinea, Integer renglonesIgnorablesInicio, Integer renglonesIgnorablesFinal, int numeroTotalDeRenglones){
		// A line is kept only when it passes both limits. For example, 10 lines with 1 ignored at
		// the start and 2 at the end keep lines 2 to 8.
		return (verificaRenglonesIgnorarInicio(numeroLinea, renglonesIgnorablesInicio)
				&&
				verificaRenglonesIgnorarFinal(numeroLinea,renglonesIgnorablesFinal, numeroTotalDeRenglones));
	}
		
	/**
	 * Indica si la lista de columnas no es nula ni vacía
	 * @param columnas
	 * @return
	 */
	public static boolean tieneColumnasDefinidas(List<ColumnaObligatoriaVO> columnas) {		
	    return (null != columnas && !columnas.isEmpty());
	}

	/**
	 * Retorna cierto cuando todas las columnas tienen una posición no nula y distinta de cero
	 * @param columnas
	 * @return
	 */
	public static boolean todasLasColumnasTienePosicion(List<ColumnaObligatoriaVO> columnas) {
		// The list must not be null. An empty list returns true.
		for (ColumnaObligatoriaVO col : columnas) {
			if (Util.isNulo(col.getPosicion()) || 0 == col.getPosicion()) {
				 return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Regresa si la lista de columnas tiene un principio justo como base 1 
	 * @param columnas
	 * @return
	 */
	public static boolean sonColumnasValidasPosiciones(List<InformacionColumna> columnas) {
	     // The caller's list itself is sorted, so its order changes. Relies on how
	     // InformacionColumna orders itself through compareTo. After the sort, the
	     // positions must be exactly 1, 2, 3 and so on with no gaps or repeats; for example 1,2,4
	     // fails and so does 1,1,2.
	     Collections.sort(columnas);
	        // Verificar las posiciones de los elementos
	        int contador = 1;
	        for (InformacionColumna col : columnas) {
	            if (contador != col.getPosicion()) {
	                return false;
	            }
	            contador++;
	        }
	        return true;
	}

	
	/**
	 * Recibe la información del archivo y se asegura que tiene un caracter separador
	 * @param infoArchivo
	 * @return
	 */
	public static boolean tieneCaracterSeparador(InformacionArchivo infoArchivo) {
		// Only checks that the separator is present and not empty; a space separator counts as
		// present.
		return (null != infoArchivo.getCaracterSeparador() && 
				0 != infoArchivo.getCaracterSeparador().length());
	}

	/**
	 * Valida que la cadena sea del tamaño correcto como mínimo los tokens encontrados tiene 
	 * que ser mayor o igual a la cantidad de columnas buscadas para la lectura
	 * @param tokens
	 * @param columnas
	 * @return
	 */
	public static boolean tieneLasColumnasBuscadas(StringTokenizer tokens, List<ColumnaObligatoriaVO> columnas) {
		// countTokens counts only the tokens not yet consumed, so this must be called before the
		// tokenizer is read. Extra tokens are allowed.
		return (tokens.countTokens() >= columnas.size());
	}

	/**
	 * Regresa si contiene la información del archivo
	 * @param informacionArchivo
	 * @return
	 */
	public static boolean estaDefinidaLaInformacionDelArchivo(InformacionArchivo informacionArchivo) {
		if (null == informacionArchivo) {
			return false;
		}
		return true;
	}

}
