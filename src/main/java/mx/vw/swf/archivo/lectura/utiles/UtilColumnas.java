package mx.vw.swf.archivo.lectura.utiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class UtilColumnas {

	static final boolean VISIBLE = true;

	static final Logger LOGGER = Logger.getLogger(UtilColumnas.class);


	private UtilColumnas (){}
	/**
	 * Encargado de regresar el contenido del token en una lista sencilla.
	 * @param tokens
	 * @return
	 */
	public static List<String> regresaContenidoTokenEnUnaLista(StringTokenizer tokens){

		List<String> resultado = new ArrayList<String>();
		String valorToken = "";

		//Recuperamos los tokens
		while (tokens.hasMoreElements()) {
			valorToken = tokens.nextToken();
			// Each token is trimmed before being stored.
			resultado.add(!Util.isNulo(valorToken) ? valorToken.trim() : valorToken);
		}

		return resultado;
	}


	public static void asignarPosicionColumnasEnArchivo(InformacionArchivo informacionArchivo,StringTokenizer tokens){

		// File positions start at 1, the same base the transformation loop uses.
		int posicionEnArchivo =1;
		String nombreToken ="";

		//Recuperamos los tokens y ubicamos su posicion en el archivo
		while (tokens.hasMoreTokens()) {
			nombreToken = tokens.nextToken();
			asignarPosicionAColumnasObligatoria(nombreToken,posicionEnArchivo,informacionArchivo);
			posicionEnArchivo++;
		}
	}


	/**
	 * Revisa si el nombre de la columna recuperada es una columna obligatoria y le asigna su posicion de intercambio.
	 * @param nombreColumnaArchivo
	 * @param posicionEnArchivo
	 * @param informacionArchivo
	 */
	public static void asignarPosicionAColumnasObligatoria(String nombreColumnaArchivo,int posicionEnArchivo
			                                              ,InformacionArchivo informacionArchivo){


		for ( ColumnaObligatoriaVO columna : informacionArchivo.getColumnas()) {
			// Names are trimmed and compared case sensitively, as the title row check does, and
			// only the first column with that name is taken.
			if(columna.getNombre().trim().equals(nombreColumnaArchivo.trim())){
				columna.setPosicion(posicionEnArchivo);
				break;
			}
		}
	}


	/**
	 * Se tokenizan los renglones para revisar que contengan las columnas.
	 * @param informacionArchivo
	 * @param lineaLeida
	 * @return
	 */
	public static StringTokenizer regresaTokensRenglon(InformacionArchivo informacionArchivo,String lineaLeida){

		// Blanks are inserted so StringTokenizer, which skips empty fields between adjacent
		// separators, still yields one token per column.
		return new StringTokenizer(Util.ponerEspaciosBlancoEvitarNoTokens(lineaLeida
																		,informacionArchivo.getCaracterSeparador()
																		,informacionArchivo.getColumnas().size())	,informacionArchivo.getCaracterSeparador());
	}

	/**
	 * Recorre las columnas recuperadas del archivo y las compara con ls columnas obligatorias.
	 * @param columnasObligatoria
	 * @param columnaRecuperadas
	 * @return
	 */
	public static ResultadoVO buscarColumnasFaltantes(List<ColumnaObligatoriaVO> columnasObligatoria
	                                                 ,List<ColumnaObligatoriaVO> columnaRecuperadas){

		ResultadoVO resultado = new ResultadoVO(true);
		String columnasNoEncontradas  = "";
		int    numeroProblemas        = 0;
		boolean isEnListaEncontradas = false;
		for (ColumnaObligatoriaVO colObligatoria : columnasObligatoria) {
			isEnListaEncontradas = false;
			for (ColumnaObligatoriaVO colEncontrada : columnaRecuperadas) {
				// Names are compared ignoring case; every missing column is collected into a
				// single error message.
				if(colObligatoria.getNombre().equalsIgnoreCase(colEncontrada.getNombre())){
					isEnListaEncontradas = true;
					break;
				}
			}
			if(!isEnListaEncontradas){
				columnasNoEncontradas += " -"+colObligatoria.getNombre()+"-, ";
				numeroProblemas++;
			}
		}

		if(numeroProblemas != 0){
			resultado.setExitoso(false);
			columnasNoEncontradas = Util.quitaUltimaComa(columnasNoEncontradas);
			resultado.setListaErrores(Util.errorListaSencilla(columnasNoEncontradas));
		}

		return resultado;
	}


	/**
	 * Cuenta si existen columnas repetidas en el archivo.
	 * @param columnasEncontradas
	 * @return
	 */
	public static ResultadoVO regresaColumnasRepetidas(List<ColumnaObligatoriaVO> columnasEncontradas){

		ResultadoVO resultado = new ResultadoVO(true);

		Map<String,Integer> cuentaApariciones = new HashMap<String, Integer>();
		int veces = 0 ;

		for( ColumnaObligatoriaVO col : columnasEncontradas){

			// Counts use upper-cased names, so "Id" and "ID" count as the same column; map order
			// makes the order of reported repeats unpredictable.
			if(!cuentaApariciones.containsKey(col.getNombre().toUpperCase()))
				cuentaApariciones.put(col.getNombre().toUpperCase(), Integer.valueOf(1));
			else
				cuentaApariciones.put(col.getNombre().toUpperCase(), cuentaApariciones.get(col.getNombre().toUpperCase()) +1);
		}

		String columnasRepetidas = "";
		String key  = "";
		int errores = 0;
		for(Map.Entry<String, Integer> entry : cuentaApariciones.entrySet()) {
			veces = entry.getValue();
			key = entry.getKey();
			if(veces > 1 ){
				key = entry.getKey();
				// Each repeat is listed as name with its count, e.g. "<ID,(2)>"; the trailing
				// comma is removed afterwards.
				columnasRepetidas += "<"+key+",("+veces+")>,";
				errores++;
			}
		}

		if(errores > 0){
			columnasRepetidas = Util.quitaUltimaComa(columnasRepetidas);
			resultado.setExitoso(false);
			resultado.setListaErrores(Util.errorListaSencilla(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERRROR_COLS_REPETIDAS_TSYS"),columnasRepetidas)));
		}

		return resultado;
	}


	public static void imprime(String msg){
		if(VISIBLE){
			LOGGER.info(msg);
		}
	}
}
