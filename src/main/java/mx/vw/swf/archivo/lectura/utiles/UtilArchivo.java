package mx.vw.swf.archivo.lectura.utiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.CodificacionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionColumna;

import org.apache.log4j.Logger;

public class UtilArchivo {

	private static final Logger LOGGER = Logger.getLogger(UtilArchivo.class);


	private UtilArchivo(){}


	/**
	 * Se verifica que exista el archivo
	 * @param pathYNombreArchivo
	 *
	 * @return
	 */
	public static File regresaArchivo(String pathYNombreArchivo){

		// Null or empty paths and directories both yield null, so callers must check for null.
		if(Util.isCadenaNulaOVacia(pathYNombreArchivo))
			return null;

		File nuevoArchivo = new File(pathYNombreArchivo);
		if(nuevoArchivo.exists() && !nuevoArchivo.isDirectory()){
			return nuevoArchivo;
		}
		return null;
	}

	/**
	 * Se verifica la extensión del archivo
	 *
	 * @return
	 */
	public static boolean isExtensionValida(){
		//TODO validar la extension del archivo
		return true;
	}

	/**
	 * Se retorna la linea del archivo (Readline)
	 * @param bufferReader
	 * @return
	 */
	public static String getSiguienteLinea(BufferedReader bufferReader,InformacionArchivo informacionArchivo, int numeroLinea,boolean quitarBOM) throws LecturaException{

		String lineaLeida = "";
		try {
			lineaLeida = bufferReader.readLine();

			//Se quita el BOM de UTF-8.
			if(quitarBOM && !Util.isCadenaNulaOVacia(lineaLeida))
				lineaLeida = lineaLeida.replaceAll("\uFEFF", "");

			return lineaLeida;
		} catch (IOException e) {
			LOGGER.error(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"READ_LINE_ERROR"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getFormaLectura(),numeroLinea),e);


			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"READ_LINE_ERROR"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getFormaLectura(),numeroLinea));
		}
	}


	/**
	 * Cierra el buffer del archivo
	 * @param bufferReader
	 */
	public static void cerrarBuffer(BufferedReader bufferReader,InformacionArchivo informacionArchivo, int numeroLinea) throws LecturaException{

		try {
			bufferReader.close();
		} catch (IOException e) {
			LOGGER.error(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"CLOSE_BUFFER_ERROR"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getFormaLectura(),numeroLinea),e);
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"CLOSE_BUFFER_ERROR"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getFormaLectura(),numeroLinea));
		}
	}


	public static Map<Integer,InformacionColumna> regresaMapaColumnasOrdenadasPorLLavePosicionCO(List<InformacionColumna> columnas){

		Map<Integer,InformacionColumna> mapaColumnas =  new HashMap<Integer,InformacionColumna>();

		for(InformacionColumna colI : columnas){
			// Columns sharing a position overwrite each other; the last one in the list stays.
			mapaColumnas.put(colI.getPosicion(), colI);
		}

		return mapaColumnas;

	}


	/**
	 * Copia el archivo al directorio de respaldo.
	 * @param pathYNombreArchivo
	 * @param pathbkp
	 * @param nombreBkp
	 * @return
	 */
	public static boolean copiarArchivoAOtroDiretorio(String pathYNombreArchivo,String pathbkp,String nombreBkp){
		/**
		 * Verifica que el respaldo no exista y se procede a copiarlo
		 */
		File archivoOrigen = new File(pathYNombreArchivo);
		File directorio = new File(pathbkp) ;

		if(!isArchivoValido(archivoOrigen) || !isDirectorio(directorio))
			return false;

		// The name is appended directly to pathbkp, so pathbkp must end with a separator; with no
		// backup name the source file name is reused.
		String pathYNombreCopia = pathbkp + (null!= nombreBkp && 0 != nombreBkp.length() ?  nombreBkp:archivoOrigen.getName()) ;

		File archivoBKP = new File(pathYNombreCopia) ;

		// An existing readable and writable backup is never overwritten; the copy returns false
		// instead.
		if(isArchivoEscribible(archivoBKP))
			return false;

		if(!seCopiaArchivoOrigenEnDestino(archivoOrigen,archivoBKP))
			return false;

		return true;
	}

	/**
	 * Se copia el archivo a una ruta especifica
	 * @param pathYNombreArchivo
	 * @param pathYNombreArchivoRespaldo
	 * @return
	 */
	public static boolean copiarArchivoAOtroDiretorio(String pathYNombreArchivo,String pathYNombreArchivoRespaldo){


		File archivoOrigen  = new File(pathYNombreArchivo);
		File archivoDestino = new File(pathYNombreArchivoRespaldo);

		if(!isArchivoValido(archivoOrigen))
			return false;


		if(!seCopiaArchivoOrigenEnDestino(archivoOrigen,archivoDestino))
			return false;

		return true;
	}

	/**
	 * Se copia el archivo de origen a destino
	 * @param fromFile
	 * @param toFile
	 * @return
	 */
	public static boolean seCopiaArchivoOrigenEnDestino(File fromFile,File toFile){

		boolean resultado = true;
		FileInputStream from = null;
		FileOutputStream to = null;
		try {
			from = new FileInputStream(fromFile);
			to = new FileOutputStream(toFile);
			// Copies in 4096-byte chunks until read returns -1; if opening the destination fails,
			// the catch still lets finally close the source.
			byte[] buffer = new byte[4096];
			int bytesRead = from.read(buffer);
			while (bytesRead != -1) {
				to.write(buffer, 0, bytesRead); // write
				bytesRead = from.read(buffer);
			}
		} catch (Exception e) {
			// Any failure is logged and turned into false; a partially written destination file is
			// left in place.
			LOGGER.info("Error en seCopiaArchivoOrigenEnDestino a",e);
			resultado = false;
		}
		finally{
			if(from != null){
				try {
					from.close();
				} catch (IOException e) {
					LOGGER.info("Error en seCopiaArchivoOrigenEnDestino b",e);
				}
			}
			if(to != null){
				try {
					to.close();
				} catch (IOException e) {
					LOGGER.info("Error en seCopiaArchivoOrigenEnDestino c",e);
				}
			}
		}
		return resultado;
	}

	/**
	 * Borra el archivo si es valido
	 * @param archivo
	 * @return
	 */
	public static boolean seBorroElArchivo(File archivo){

		if(!isArchivoValido(archivo))
			return false;

		return archivo.delete();
	}





	/**
	 * Valida el archivo
	 * @param archivo
	 * @return
	 */
	public static boolean isArchivoValido(File archivo){

		return (null != archivo && archivo.exists() && archivo.isFile() && archivo.canRead());
	}


	/**
	 * Valida que sea un directorio
	 * @param pathDirectorio
	 * @return
	 */
	public static boolean isDirectorio(File pathDirectorio){

		return (null != pathDirectorio && pathDirectorio.exists() && pathDirectorio.isDirectory());
	}

	/**
	 * Se verifica que el archivo sea escribible.
	 * @param archivo
	 * @return
	 */
	public static boolean isArchivoEscribible(File archivo){

		return (isArchivoValido(archivo) && archivo.canWrite());
	}



	/**
	 * Renombra el archivo origen al destino.
	 * @param pathYNombreArchivoOrigen
	 * @param pathYNombreArchivoDestino
	 * @return
	 */
	public static boolean renombrarArchivo(String pathYNombreArchivoOrigen,String pathYNombreArchivoDestino){

		File archivoOrigen = new File(pathYNombreArchivoOrigen);
		return archivoOrigen.renameTo(new File(pathYNombreArchivoDestino));
	}

	/**
	 * Returns 0 for an empty path, a missing file or a directory; read errors are logged and also
	 * give 0.
	 */
	public static Integer regresaNumeroRenglonesArchivo(String pathYNombreArchivo){

		Integer resultado = 0;

		if(Util.isCadenaNulaOVacia(pathYNombreArchivo))
			return 0;

		File nuevoArchivo = new File(pathYNombreArchivo);

		if(nuevoArchivo.exists() && !nuevoArchivo.isDirectory()){

			try {
				resultado = regresaNumeroDeRenglones(nuevoArchivo);
			} catch (Exception e) {
				LOGGER.error("Error en el proceso de contar las lineas del archivo",e);
			}
		}
		return resultado;
	}



	/**
	 * Recorre el objeto file para ver el numero de renglines.
	 * @param archivo
	 * @return
	 */
	private static Integer regresaNumeroDeRenglones(File archivo) throws LecturaException{

		Integer resultado = Integer.valueOf("0");
		LineNumberReader lnr = null;

		try {
			lnr = new LineNumberReader(new FileReader(archivo));
		} catch (FileNotFoundException e) {
			LOGGER.info("Error en regresaNumeroRenglones a",e);
			throw new LecturaException("FileNotFoundException - #lineas :"+ e.getMessage());
		}

		try {
			// Skipping Long.MAX_VALUE characters reads to the end, so getLineNumber counts the
			// lines; since Java 16 a last line without a newline counts too, e.g. "a\nb" gives 2.
			lnr.skip(Long.MAX_VALUE);
		} catch (IOException e) {
			LOGGER.info("Error en regresaNumeroRenglones b",e);
			try {
				lnr.close();
			} catch (IOException e1) {
				LOGGER.info("Error en regresaNumeroRenglones c",e1);
			}
			throw new LecturaException("IOException - #lineas :"+ e.getMessage());
		}

		resultado = lnr.getLineNumber();

		try {
			lnr.close();
		} catch (IOException e) {
			LOGGER.info("Error en regresaNumeroRenglones c",e);
			throw new LecturaException("IOException - #lineas :"+ e.getMessage());
		}

		return resultado;

	}


	public static void asignarNumeroTotalRenglonesArchivo(InformacionArchivo informacionArchivo){

		// Recounts whenever the stored total is zero or positive; only a negative total is kept as
		// is.
		if(!Util.isNulo(informacionArchivo) && 0 <= informacionArchivo.getTotalRenglonesArchivo())
			informacionArchivo.setTotalRenglonesArchivo(UtilArchivo.regresaNumeroRenglonesArchivo(informacionArchivo.getPathNombreArchivo()));

	}


	public static void asignarValorCeroAValoresNulosEnRenglonesIgnorables(InformacionArchivo informacionArchivo){

		if(Util.isNulo(informacionArchivo.getRenglonesIgnorarInicio()))
			informacionArchivo.setRenglonesIgnorarInicio(0);

		if(Util.isNulo(informacionArchivo.getRenglonesIgnorarFinal()))
			informacionArchivo.setRenglonesIgnorarFinal(0);

	}

	public static void asignarValorCeroAValoresNulosEnRenglonesSegmentacionPorRenglones(InformacionArchivo informacionArchivo){

		if(Util.isNulo(informacionArchivo.getRenglonInicio()))
			informacionArchivo.setRenglonInicio(0);

		if(Util.isNulo(informacionArchivo.getRenglonFinal()))
			informacionArchivo.setRenglonFinal(0);

	}

	public static void verificaYAsignaCodificacionArchivo(InformacionArchivo informacionArchivo){

		if(null == informacionArchivo.getCodificacion())
			informacionArchivo.setCodificacion(CodificacionCarga.UTF8);

	}



	public static List<String> errorListaSencilla(String msg){
		return new ArrayList<String>(Arrays.asList(msg));
	}
	
	/**
	 * Nos ayudara a comparar entre las columnas y los archivos.
	 * @param valor
	 * @return
	 */
	public static String comparaStringLowercase(String valor){

		if(UtilArchivo.isNulo(valor))
			return "";

		// Removes all spaces, not just the ends, so "Fecha Alta" and "fechaalta" compare equal;
		// null becomes "".
		return valor.replace(" ", "").trim().toLowerCase();
	}
	
	
	/**
	 * Indica si el objeto es nulo.
	 * @param object
	 * @return
	 */
	public static boolean isNulo(Object object){
		return(null == object);
	}

}
