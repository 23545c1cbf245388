package mx.vw.swf.archivo.lectura.utiles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * <p>
 * Clase de utilería para manejo de formato de archivos de segmentos.<br>
 * </p>
 */

public class UtilSegmento implements Serializable {

	static final Logger LOGGER = Logger.getLogger(UtilSegmento.class);
	static final boolean VISIBLE = true;

	/**
	 * regresaSegmetoEnCadena
	 * 
	 * @param posicionInicial
	 *            integer que representa la posición de la linea leida donde se habrá de empezar a recuperar la informacion.
	 * @param posicionFinal
	 *            integer que representa la posición de la linea leida donde se habrá de terminar de recuperar la informacion.
	 * @param linea
	 *            string que representa el contenido de una linea leida de un archivo para segmentos.
	 * @param nombreColumna
	 *            nombre de la columna a la que corresponde el segmento.
	 * @return resultado de la operación con el segmento recuperado de la linea o los errores encontrados.	 
	 *            
	 */
	public static ResultadoVO regresaSegmetoEnCadena(Integer posicionInicial, Integer posicionFinal, String linea,
			String nombreColumna) {
		ResultadoVO resultado = new ResultadoVO(true);
		// Evaluación contra error de rebase de el tamaño de la cadena
		if (posicionFinal > linea.length()) {
			// Error de longitud, la posición final es mayor al tamaño de la
			// línea
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(
					Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
							"ERROR_SEGMENTO_POSFINAL_MAY_LONGCADENA"), linea.length(), nombreColumna, posicionFinal))));
			return resultado;

		}
		// A start after the end is not checked here; that case is caught by the substring
		// exception below.
		if (posicionInicial < 0) {
			// Error, número de inicio menor a cero, error crítico de formato
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(
					Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
							"ERROR_SEGMENTO_POSINICIO_MENOR_CERO"), nombreColumna, posicionInicial))));
			return resultado;
		}

		String valorRecuperado = "";
		try {
			// Positions are 0-based indexes into the raw line, with no trimming of the value.
			valorRecuperado = linea.substring(posicionInicial, posicionFinal);
			resultado.setObjectResult(valorRecuperado);
			return resultado;
		} catch (Exception e) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(
					Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
							"ERROR_SEGMENTO_READ_PROBLEMA"), nombreColumna, posicionInicial, posicionFinal))));
			return resultado;

		}
	}

	/**
	 * asignarPosicionColumnasSegmento
	 * 
	 * @param informacionArchivo
	 *            información del archivo con las columnas a las que se asigna su posición. <br>
	 * <br>
	 * Asigna a cada columna su número consecutivo, empezando en 1, como posición y como posición de transformación. <br>
	 */

	public static void asignarPosicionColumnasSegmento(InformacionArchivo informacionArchivo) {
		// Posición de la columna en el archivo se empieza a contar siempre de
		// 1, no de cero en adelante
		int posicionEnArchivo = 1;

		// Se recorre la lista de las columnas obligatorias.
		for (ColumnaObligatoriaVO col : informacionArchivo.getColumnas()) {
			// Positions start at 1 and follow the column list order, because segment files have no
			// header to read them from.
			col.setPosicion(posicionEnArchivo);
			// Debe ser la misma posición que col.setPosicion porque NO hay
			// número de columna
			col.setPosicionTransformacion(posicionEnArchivo);
			posicionEnArchivo++;
		}

		return;
	}
	
	public static void imprime(String msg) {
		LOGGER.info(msg);
	}

}
