package mx.vw.swf.archivo.lectura.validaciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * Static helpers that check the header rows of a workbook; each check returns on the first problem
 * found, so a ResultadoVO never carries more than one error.
 */
public class ValidacionExcel {
	private static final Logger LOGGER = Logger.getLogger(ValidacionExcel.class);
	private static final boolean VISIBLE = false;

	/**
	 * Recibe la lista de las columnas y busca si hay alguna repetida lo que produce un error
	 * @param nombresToken
	 * @param numeroPagina
	 * @return
	 */
	public static ResultadoVO isColumnasRepetidasEnElRenglonTitulo(List<String> nombresToken, int numeroPagina) {
		// Suponemos que no hay columnas repetidas
		ResultadoVO resultado = new ResultadoVO(true);
		// Each name goes into this set once; a failed add means the name was already seen, so a
		// column repeated three times is still reported once in elementosRepetidos.
		Set<String> setSinRepeticiones = new HashSet<>();
		Set<String> elementosRepetidos = new HashSet<>();

		for (String nombreColumna : nombresToken) {
			// Si no se puede agregar al set es porque se repite el elemento
			if (!setSinRepeticiones.add(nombreColumna)) {
				elementosRepetidos.add(nombreColumna);
			}
		}
		// Only failure changes the result. An empty list of names finds no repeats and returns
		// success.
		if (!elementosRepetidos.isEmpty()) {
			resultado.setExitoso(false);
			// The page number and the repeated names, as the set's toString such as "[A, B]", fill
			// the placeholders of the EXCEL_COLUMN_REPEATED_NAMES message.
			resultado.setListaErrores(new ArrayList<>(Arrays
					.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_COLUMN_REPEATED_NAMES"),
							String.valueOf(numeroPagina), elementosRepetidos.toString()))));
		}

		return resultado;
	}
	
	/**
	 * Indica si todos los valores de la lista son iguales al primero
	 * @param totalColumnas
	 * @return
	 */
	public static boolean todosTieneMismoNumeroRenglonColumnas (List<Integer> totalColumnas) {
		int numeroColumnas=0;
		// A null or empty list returns false rather than true, so a caller cannot read "no counts"
		// as "all counts match".
		if (null != totalColumnas && 0 != totalColumnas.size()) {
			numeroColumnas=totalColumnas.get(0);
		}else {
			return false;
		}		
		
		// The loop compares the first element with itself as well; it also unboxes each entry, so
		// a null entry throws NullPointerException.
		for (Integer columna : totalColumnas) {
			if (numeroColumnas != columna.intValue()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * La primera fila es la buena, cualquiera que sea nula, tenga diferente numero de 
	 * columnas o una columna diferente es un error
	 * @param encabezadosLibro
	 * @return
	 */
	public static ResultadoVO tienenColumnasMismaEstructura(Map<Integer, List<String>> encabezadosLibro) {
		//Si hay algún problema es error si no esta bien todo es exitoso
		ResultadoVO resultado = new ResultadoVO(true);
		String nombreMetodo ="tienenColumnasMismaEstructura";
		String error = "";
		List<String> renglonBase = new ArrayList<>();
		
		// Keys are read as sheet positions 0..size-1, so the map must hold keys 0 through size-1
		// with no gaps; a missing key comes back as null and is reported as a row with no header.
		if (null != encabezadosLibro && 0 != encabezadosLibro.size()) {
			// With one sheet there is nothing to compare, so even an empty header on key 0 passes
			// here.
			if (1 == encabezadosLibro.size()) {
				imprime(nombreMetodo, 2, "Solo tiene un renglon por lo que es OK");
				return resultado;
			} 
			// The header at key 0 is the reference that every other sheet must match.
			renglonBase = encabezadosLibro.get(0);
			
			//Si el primero renglon es nulo, o no tiene columnas no se puede hacer la comparación
			if (isNuloONoTieneColumnas(renglonBase)) {
				error = 
						String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_SIN_INFO_RENGLON_ENCABEZADO"), "0");
				imprime(nombreMetodo, 3, "Error:<"+error+">");
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<>(Arrays.asList(error)));			
				return resultado;
			}		
			
			// Revisa los renglones restantes para ver si todo esta correcto.
			for (int posicion = 1; posicion < encabezadosLibro.size(); posicion++) {	
				if (isNuloONoTieneColumnas(encabezadosLibro.get(posicion))) {
					error = 
							String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_SIN_INFO_RENGLON_ENCABEZADO"), String.valueOf(posicion));
					imprime(nombreMetodo, 4, "Error:<"+error+">");
					resultado.setExitoso(false);
					resultado.setListaErrores(new ArrayList<>(Arrays.asList(error)));					
					return resultado;
				}
				// Only written to the log when VISIBLE is true; the number passed is the sheet
				// position rather than a step number.
				imprime(nombreMetodo, posicion, "<"+renglonBase.toString()+"> <"+encabezadosLibro.get(posicion).toString()+">");
				//Tienen el mismo numero de columnas
				if (!isRenglonMismoTamanio(renglonBase, encabezadosLibro.get(posicion))) {
					error = String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_DIFERENTE_NUM_COLUMNAS"),
							String.valueOf(posicion),
							String.valueOf( encabezadosLibro.get(posicion).size()) + " "+encabezadosLibro.get(posicion).toString()+" ",
							String.valueOf(renglonBase.size())+ " "+renglonBase.toString()+" ");	
					//Error no tienen el mismo numero de columnas
					imprime(nombreMetodo, 5, "Error:<"+error+">");
					resultado.setExitoso(false);
					resultado.setListaErrores(new ArrayList<>(Arrays.asList(error)));
					return resultado;
				}
				//Estan en el mismo orden las columnas del encabezado
				if(!isMismoRenglonColumnas(renglonBase, encabezadosLibro.get(posicion))) {
					error = String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_HEADER_DIFERENTE_HOJAS"),
							renglonBase.toString(),
							String.valueOf(posicion),
							encabezadosLibro.get(posicion).toString());
					
					imprime(nombreMetodo, 6, "Error:<"+error+">");
					resultado.setExitoso(false);
					resultado.setListaErrores(new ArrayList<>(Arrays.asList(error)));
					return resultado;
				}		
			}	
			imprime(nombreMetodo, 7, "Se finaliza la validacion si llega aqui el resultado debe de ser OK");
			return resultado;		
		}
		
		// Reached only when the map is null or empty. This message is literal text and does not
		// come from RecuperaMensajes like the others.
		error = "No se encontraron columnas";
		imprime(nombreMetodo, 1, error);
		resultado.setExitoso(false);
		resultado.setListaErrores(new ArrayList<>(Arrays.asList("No se encontraron columnas")));
		return resultado;
	}
	
	/**
	 * Indica si la lista que contien las columnas es vacia o nula
	 * @param renglon
	 * @return
	 */
	private static boolean isNuloONoTieneColumnas(List<String> renglon) {
		return (null == renglon || 0 == renglon.size());
	}
	
	/**
	 * Bandera que indica si ambos renglones tiene el mismo numero de elementos
	 * @param base
	 * @param evaluable
	 * @return
	 */
	private static boolean isRenglonMismoTamanio (List<String> base,  List<String> evaluable) {
		return base.size() == evaluable.size();
	}
	
	/**
	 * Ambos renglones son iguales si cada una de las columnas el orden es el mismo
	 * @param base
	 * @param evaluable
	 * @return
	 */
	public static  boolean isMismoRenglonColumnas (List<String> base,  List<String> evaluable) {
		// Si es nulo alguno regresa falso inmediatamente
		if (isNuloONoTieneColumnas(base) || isNuloONoTieneColumnas(evaluable)) {
			// Two empty rows count as different, not equal.
			return false;
		}
		
		// Assumes the two rows have the same length; if evaluable is shorter, get throws
		// IndexOutOfBoundsException.
		for (int posicion = 0; posicion < base.size(); posicion++) {	
			if (!Objects.equals(base.get(posicion), evaluable.get(posicion))) {
				imprime("isMismoRenglonColumnas", posicion, base.get(posicion)+" != "+evaluable.get(posicion));		
				return false;
			}	
		}
		return true;
	}
	
	/**
	 * Imprime cuando la bandera interna lo indique
	 * @param metodo
	 * @param numero
	 * @param msg
	 */
	public static void imprime(String metodo, int numero, String msg) {
		// VISIBLE is a compile-time false, so nothing is logged unless the constant is changed.
		if (VISIBLE) {
			LOGGER.info("Met Excel.<"+metodo+"> Num:<"+numero+"> <"+msg+">");
		}
	}
}
