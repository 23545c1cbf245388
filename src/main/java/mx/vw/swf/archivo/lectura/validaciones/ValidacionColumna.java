/*
 * Checks a file's header row against the configured columns and checks the positions assigned to
 * those columns. Header tokens become a list through UtilColumnas; every configured name must
 * appear among them, and no token may repeat. The position checks report columns whose position is
 * null or zero and columns that share a position.
 * isCorrectasPosicionesDeColumnasObligatoriasRecuperadas runs both position checks and gathers
 * their messages into one ResultadoVO. Error texts are message templates from RecuperaMensajes
 * filled with String.format.
 */
package mx.vw.swf.archivo.lectura.validaciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilColumnas;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * Methods related to the validations between the file info and the configured columns
 * 
 */
public class ValidacionColumna {

	private static final Logger LOGGER=Logger.getLogger(ValidacionColumna.class);
	private static final boolean VISIBLE=false;

	/**
	 * Son todos los nombres de las columnas (definidos en la configuracion inicial) en el renglon del archivo que se esta analizando?
	 */
	public static boolean isTodosLosNombresDeColumnasEnElRenglonTitulo(StringTokenizer tokens, InformacionArchivo informacionArchivo, int numeroLinea){
		// Missing-column details are logged at info level only for line numbers below this limit.
		int mensajesCortesiaError=10;
		imprime("(0-isTodosLosNombresDeColumnasEnElRenglonTitulo)Inicio.......................");
		List<String> nombresToken=UtilColumnas.regresaContenidoTokenEnUnaLista(tokens);
		for(ColumnaObligatoriaVO columna:informacionArchivo.getColumnas()){
			imprime("(1-isTodosLosNombresDeColumnasEnElRenglonTitulo)Columnma: "+columna.getNombre());
			// Configured names are trimmed but tokens are compared as returned, using
			// case-sensitive equals, so " Id " matches the token "Id" but "id" does not.
			if(!nombresToken.contains(columna.getNombre().trim())){
				imprime("(2-isTodosLosNombresDeColumnasEnElRenglonTitulo)La columnma: "+columna.getNombre()+"no se encontro!!");
				if(numeroLinea<mensajesCortesiaError){
					LOGGER.info(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COL_NOT_FOUND_VIEW"), 
							columna.getNombre().trim(), 
							numeroLinea,
							nombresToken));
				}				
				// The scan stops at the first missing column, so only that one is reported.
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Existen columnas con el mismo nombre en el renglon titulo?
	 */
	public static ResultadoVO isColumnasRepetidasEnElRenglonTitulo(StringTokenizer tokens){
		// Starts as successful and turns unsuccessful only when a repeat is found, so an empty
		// header row passes.
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> nombresToken=UtilColumnas.regresaContenidoTokenEnUnaLista(tokens);
		Set<String> setSinRepeticiones=new HashSet<>();
		Set<String> elementosRepetidos=new HashSet<>();
		for (String nombreColumna : nombresToken){
			// Each repeated name is recorded once however often it appears: tokens A, B, A, A
			// yield [A]. The HashSet gives no fixed order in the message.
			if(!setSinRepeticiones.add(nombreColumna)){
				elementosRepetidos.add(nombreColumna);
			}			
		}
		if(!elementosRepetidos.isEmpty()){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<>(Arrays.asList(
			             String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COLUMN_NAMES_REPEATED"),
					     elementosRepetidos.toString()))));
		}
		return resultado;
	}
	
	/**
	 * Son todas las posiciones de todas las columnas correctas?
	 */
	public static ResultadoVO isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(InformacionArchivo informacionArchivo, int numeroLinea){
		ResultadoVO resultado = new ResultadoVO(true);
		// Both checks always run, so one result can carry both messages.
		ResultadoVO resultadoTodosTienePosicion = isTodasLasColumnasConValorParaPosicion(informacionArchivo, numeroLinea);
		ResultadoVO estanColumnasPosicionRepetidas = isPosicionRepetidaParaColumnas(informacionArchivo, numeroLinea);
		List<String> errores=new ArrayList<>();

		if(!resultadoTodosTienePosicion.isExitoso()){
			resultado.setExitoso(false);
			// Each sub-check fills exactly one message when it fails, so get(0) takes all of it.
			errores.add(resultadoTodosTienePosicion.getListaErrores().get(0));
		}
		if(!estanColumnasPosicionRepetidas.isExitoso()){
			resultado.setExitoso(false);
			errores.add(estanColumnasPosicionRepetidas.getListaErrores().get(0));
		}
		// On success the error list is empty.
		resultado.setListaErrores(errores);
		return resultado;
	}
	
	/**
	 * Existen columnas que no tiene correctamente su posicion?
	 */
	public static ResultadoVO isTodasLasColumnasConValorParaPosicion(InformacionArchivo informacionArchivo, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> nombreColumnasSinPosicion=new ArrayList<>();
		for(ColumnaObligatoriaVO columna:informacionArchivo.getColumnas()){
			// A null position and a position of 0 both count as missing.
			if(Util.isNulo(columna.getPosicion()) || 0==columna.getPosicion().intValue()){
				nombreColumnasSinPosicion.add(columna.getNombre());
			}
		}
		if(!nombreColumnasSinPosicion.isEmpty()){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<>(Arrays.asList(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COL_POSITION_NOT_FOUND"), 
							informacionArchivo.getFormaLectura().getDescripcionLectura(),
							informacionArchivo.getPathNombreArchivo(),
							numeroLinea,
							nombreColumnasSinPosicion.toString()))));
		}
		return resultado;
	}
	
	/**
	 * Existen columnas que tiene la misma posicion en el archivo?
	 */
	public static ResultadoVO isPosicionRepetidaParaColumnas(InformacionArchivo informacionArchivo, int numeroLinea){
		ResultadoVO resultado = new ResultadoVO(true);
		Set<Integer> elementosSinRepeticion=new HashSet<>();
		List<String> elementosConPosicionRepetida=new ArrayList<>();
		
		for(ColumnaObligatoriaVO columna:informacionArchivo.getColumnas()){
			// The first column with a given position is kept and each later one is listed: A, B
			// and C all at 2 give [B <2>, C <2>].
			if(!elementosSinRepeticion.add(columna.getPosicion())){
				elementosConPosicionRepetida.add(columna.getNombre()+" <"+columna.getPosicion()+">");
			}
		}
		if(!elementosConPosicionRepetida.isEmpty()){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<>(Arrays.asList(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COL_POSITION_REPEATED"), 
							informacionArchivo.getFormaLectura().getDescripcionLectura(),
							informacionArchivo.getPathNombreArchivo(),
							numeroLinea,
							elementosConPosicionRepetida.toString()))));
		}
		return resultado;
	}

	public static void imprime(String msg){
	}
}
