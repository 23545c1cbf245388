/*
 * Reads a fixed-position text file into rows, keeps only the rows whose line-identifier column
 * holds a number after a hyphen, and passes the kept rows to the inherited conversion into
 * objects. getContenidoArchivo first checks the file description, the file's existence and its TXT
 * extension. It then reads the file by segments, validates the mandatory-column positions, filters
 * the rows and converts what remains. The segment read validates the segment bounds, assigns
 * column positions and the encoding, and counts the file's lines. It then walks the file line by
 * line, collecting each accepted row's values with its line number appended. A stage that fails
 * returns a ResultadoVO carrying its errors, which stops the chain, while structural problems
 * throw LecturaException instead.
 */
package mx.vw.swf.archivo.lectura.lecturaespecial;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.utiles.UtilSegmento;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoTXT;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionColumna;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class LecturaTelmexEnlace extends LecturaAbstracta {
	final static Logger LOGGER = Logger.getLogger(LecturaTelmexEnlace.class);
	final static boolean VISIBLE = true;
	
	/**
	 * Returns the failing stage's errors as soon as one stage fails, or the converted objects when
	 * filtered rows remain. When every row was filtered out it returns a success whose object is
	 * null, so callers must read success with null as nothing to store.
	 */
	public ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo, Object objetoTransformacion) throws LecturaException{
		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO resultadoFiltro = null;
		ResultadoVO resultadoContenidoArchivo = null;
		ResultadoVO resultadoBusquedaTituloColumnas = null;
		
		// These three checks run in this order and throw instead of returning a result, so a
		// missing description, a missing file or a non-TXT extension never reaches reading; each
		// message is formatted with the file path.
		if (!ValidacionesArchivo.estaDefinidaLaInformacionDelArchivo(informacionArchivo))
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"UNDEFINED_COLUMNS"),informacionArchivo.getPathNombreArchivo()));
		if (!ValidacionesArchivo.isArchivo(informacionArchivo))
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),informacionArchivo.getPathNombreArchivo()));
		if (!ValidacionesArchivo.isExtensionValida(informacionArchivo, ExtensionCarga.TXT.getExtension()))
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"INVALID_EXTENSION"),informacionArchivo.getPathNombreArchivo()));
		
		// Reading runs before the column check, so the check sees the positions that the segment
		// read assigns to the mandatory columns.
		resultadoContenidoArchivo = regresaContenidoArchivo(informacionArchivo);
		if(!resultadoContenidoArchivo.isExitoso()){ //Valida que se haya encontrado el contenido de renglones del archivo
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
			return resultado;
		}
		
		resultadoBusquedaTituloColumnas = encontrarRenglonColumnasObligatorias(informacionArchivo);
		if(!resultadoBusquedaTituloColumnas.isExitoso()){ //Valida que las posiciones de las columnas obligatorias sean correctas
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoBusquedaTituloColumnas.getListaErrores());
			return resultado;
		}
		
		// The unchecked cast relies on the segment read storing a list of rows, each a list of
		// column values ending with its Long line number.
		resultadoFiltro = validacionRenglonEnlaceTelmex(informacionArchivo
																 ,(List<List<Object>>)resultadoContenidoArchivo.getObjectResult());
		if(!resultadoFiltro.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoFiltro.getListaErrores());
			return resultadoFiltro;
		}
		
		// A null or empty filtered list skips conversion and falls through to the
		// success-with-null result below.
		if (null != resultadoFiltro.getObjectResult() && !((List<List<Object>>)resultadoFiltro.getObjectResult()).isEmpty()) {//Valida si existen items en la lista creada
			imprime("LecturaTelmexLD>getContenidoArchivo>3>Se han transfomado los archivos");
			return regresaContenidoArchivoEnObjetos(informacionArchivo, ((List<List<Object>>)resultadoFiltro.getObjectResult()), objetoTransformacion);
		}
		
		imprime("LecturaTelmexLD>getContenidoArchivo>2>Si se encuentra un true con null es por que no se encontro nada para guardar en este bloque");
		resultado.setExitoso(true);
		resultado.setObjectResult(null);
		return resultado;
	}
	
	/**
	 * Only the SEGMENTO read mode is handled; any other mode yields a failed result with a single
	 * message instead of an exception.
	 */
	private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException{
		ResultadoVO resultadoContenidoArchivo = null;
		switch (informacionArchivo.getFormaLectura()) {
			case SEGMENTO:
				resultadoContenidoArchivo = regresaContenidoArchivoSegmento(informacionArchivo);
				break;
			default:
				resultadoContenidoArchivo = new ResultadoVO(false);
				resultadoContenidoArchivo.setExitoso(false);resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_TELMEX_LECTURA_NODEFINIDA"))));
				break;
		}
		return resultadoContenidoArchivo;
	}
	
	/**
	 * Conserva solo los renglones cuyo idLinea contiene un numero despues del guion medio,
	 * reemplazando el idLinea por dicho numero.
	 */
	public ResultadoVO validacionRenglonEnlaceTelmex(InformacionArchivo informacionArchivo, List<List<Object>> contenidoArchivo) {
		imprime("validacionRenglonEnlaceTelmex>0>Inicio");
		ResultadoVO resultado = new ResultadoVO(true);
		List<List<Object>> elementosFiltrados = new ArrayList<List<Object>>();
		// Column positions are 1-based, so 0 doubles as "not found"; the first column whose idDB
		// equals idLinea, ignoring case, wins.
		int posicionColumna = 0;
		for(ColumnaObligatoriaVO col:informacionArchivo.getColumnas())
			if (col.getIdDB().equalsIgnoreCase("idLinea")) {
				posicionColumna = col.getPosicion()	;
				break;
			}
		if (0 == posicionColumna) {
			resultado.setExitoso(false);
			resultado.setListaErrores
			(new ArrayList<String>
					(Arrays.asList
					(RecuperaMensajes.regresaMensaje
							(ArchivoMensaje.ARCHIVO,
							"ERROR_TMX_SIN_IDLINEA_ENLACE"))));
			return resultado;
		}
		long valorLinea = 0;
		String valorEnlaceIdLinea = "";
		for(List<Object> lista:contenidoArchivo){
			// The index is the position minus one, so position 3 reads element 2; the cast assumes
			// the segment read left this column as text.
			valorEnlaceIdLinea = (String)lista.get(posicionColumna-1);
			imprime("validacionRenglonEnlaceTelmex>1>Lista: "+lista+" Dato: <"+valorEnlaceIdLinea+">");
			// The value is trimmed before parsing, so " ABC-123 " gives 123, while "ABC" (no
			// hyphen) or "ABC-" gives 0 and the row is dropped.
			valorLinea = regresaValorParaLinea(valorEnlaceIdLinea.trim());
			imprime("validacionRenglonEnlaceTelmex>2>ValorLinea: "+valorLinea);
			
			// Zero also means "no number", so an identifier ending in "-0" is dropped too. Kept
			// rows are the same list objects changed in place, so the caller's rows change as
			// well.
			if (0 != valorLinea){
				/*
				 * Se cambia el valor para poder crear el objeto de forma correcta ya que si no ocurre 
				 * se genera una excepcion por dato diferente (En este caso Long)
				 */
				lista.set((posicionColumna-1), valorLinea);
				elementosFiltrados.add(lista);
				imprime("validacionRenglonEnlaceTelmex>3>ValorLinea: "+lista);
			}
		}
		// An empty list is still a success here; getContenidoArchivo turns it into success with a
		// null object.
		resultado.setObjectResult(elementosFiltrados);
		return resultado;
	}
	
	/**
	 * Regresa el numero que sigue al primer guion medio del dato, o 0 si no existe o no es numerico.
	 */
	public long regresaValorParaLinea(String dato){
		long resultado = 0;
		int posicionGuion = 0;
	
		// Only the first hyphen counts: for "A-B-7" the text after it is "B-7", which is not a
		// plain number and so gives 0.
		posicionGuion = regresaPosicionGuionMedio(dato);
		// With no hyphen the result is 0; a trailing hyphen leaves an empty remainder, which is
		// also expected to give 0.
		if (-1 == posicionGuion) return resultado;
		if (!Util.isLong(dato.substring(posicionGuion+1, dato.length()))) return resultado;
		// The try covers text that Util.isLong accepts but Long.parseLong rejects; such input also
		// returns 0 instead of propagating an exception.
		try {
			resultado = Long.parseLong(dato.substring(posicionGuion+1, dato.length()));
		} catch (Exception e) {
			return resultado;
		}
		return resultado;
	}
	
	/**
	 * indexOf returns -1 when no hyphen exists, which regresaValorParaLinea uses as its no-hyphen
	 * signal.
	 */
	public int regresaPosicionGuionMedio(String dato){
		return dato.indexOf("-");
	}
	
	/**
	 * Funcion que se encarga de validar la existencia de las columnas obligatorias y su posiciones. Las posiciones se asignan 
	 * en seguida de la validacion de las columnas.
	 */
	@Override
	public ResultadoVO encontrarRenglonColumnasObligatorias(InformacionArchivo informacionArchivo) throws LecturaException {
		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO resultIsValidacionColsCorrecta = null;

		// Only the delegate's success flag and error list are copied; its object result is not
		// passed on.
		resultIsValidacionColsCorrecta = ValidacionColumna.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas
										(informacionArchivo, 0);
		
		if(!resultIsValidacionColsCorrecta.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultIsValidacionColsCorrecta.getListaErrores());
		}
		
		return resultado;
	}
	
	@Override
	public ResultadoVO regresaContenidoArchivoSegmento(InformacionArchivo informacionArchivo) throws LecturaException {
		imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Ya no se usa el de la clase abstracta");
		ResultadoVO resultado = new ResultadoVO(true);
		// The segment bounds are checked in order, rejecting null, zero, then start greater than
		// end, all before the file is opened.
		if(!ValidacionArchivoTXT.isPosicionesDiferentesDeNullSegmentos(informacionArchivo.getColumnas()))
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_NULL"),informacionArchivo.getPathNombreArchivo()));
		if (!ValidacionArchivoTXT.validarColumnasSegmentacionDiferentesDeCero(informacionArchivo.getColumnas()))
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_CERO"),informacionArchivo.getPathNombreArchivo()));
		if (!ValidacionArchivoTXT.validarColumnasSegmentacionInicionMayorFin(informacionArchivo.getColumnas()))
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_INICIO_MAYOR_FIN"),informacionArchivo.getPathNombreArchivo()));
		
		imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>Por definicion los segmentos no se buscaran en el archivo por lo que tienen el mismo orden de las columnas obligatorias");
		UtilSegmento.asignarPosicionColumnasSegmento(informacionArchivo);//Se realiza la asignacion por que no se encontraran las columnas por el traductor por lo que por default tendran el mismo valor de la posicion de la columnas obligatoria	
		
		imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Se han realizado las validaciones y paso correctamente");
		// The encoding must be set before the reader is built below, and the total line count must
		// be known before the loop, because the trailing-row skip depends on it.
		UtilArchivo.verificaYAsignaCodificacionArchivo(informacionArchivo);
		imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>2>La codificacion que se registro es: "+informacionArchivo.getCodificacion());
		UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
		imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>3>El numero de renglones es de: "+informacionArchivo.getTotalRenglonesArchivo());
		
		boolean rompeBucle = false;
		String lineaLeida = "";
		List<Object> listaConNumeroLinea = null;
		ResultadoVO resultadoValoresPosicionColumna = null;
		// contadorErrores counts failed segment extractions and disallowed blank rows; lErrores
		// gathers their messages for the final result.
		int contadorErrores = 0;
		int numeroLinea = 0;
		List<String> lErrores = new ArrayList<String>();
		List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
		
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		BufferedReader bufferReader = null;
		
		try {
			 bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo), Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
		} catch (FileNotFoundException e) {
			// String.format ignores any arguments beyond the message's placeholders, so passing
			// the encoding after the path is harmless if the message uses only the path.
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}
		// The first getSiguienteLinea call gets line number 1 together with the BOM flag, and a
		// null line ends the loop.
		numeroLinea = 1; //La primera linea es 1 y no cero por eso la numeracion tiene que empezar en 1
		lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea, informacionArchivo.isIgnorableCaracterUFEFFparaBOM());

		while(!Util.isNulo(lineaLeida)){
			// A row is processed only if it lies outside the leading and trailing ignored blocks
			// and inside the configured start and end range, both computed against the total line
			// count.
			if (ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal()
					, informacionArchivo.getTotalRenglonesArchivo()))//Valida que no sea una linea ignorable
				if (ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal()
					, informacionArchivo.getRenglonInicio(), informacionArchivo.getRenglonFinal(), informacionArchivo.getTotalRenglonesArchivo())){
					if(!Util.isCadenaNulaOVacia(lineaLeida)){
						// Each accepted non-blank line is cut into column values by the configured
						// segments, with its 1-based line number passed for error messages.
						resultadoValoresPosicionColumna = UtilTransformacionDato.recuperarValoresSegmento(informacionArchivo, lineaLeida,numeroLinea);//Parte de la recupereacion de datos
						if(resultadoValoresPosicionColumna.isExitoso()){
							listaConNumeroLinea = (List<Object>)resultadoValoresPosicionColumna.getObjectResult();
							// The extra trailing column is swapped for the 1-based line number as
							// a Long, so every stored row ends with its source line number.
							listaConNumeroLinea.remove(listaConNumeroLinea.size()-1);//Se elimina el ultimo elemento que es el correspondiente de la columna agregada
							listaConNumeroLinea.add(new Long(numeroLinea));//Se registra el número de linea de la información que se almacena
							imprime(numeroLinea + ".- " + listaConNumeroLinea);
							contenidoArchivo.add(listaConNumeroLinea);
						}else{
							contadorErrores ++;
							lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
						}
					}else{
						// Blank rows are skipped silently when allowed; otherwise each one counts
						// as an error whose message carries the line number and path.
						if (!informacionArchivo.isPermitidoRenglonesEnBlanco()){
							contadorErrores ++;
							lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ROW_IN_BLANK"),numeroLinea,informacionArchivo.getPathNombreArchivo()));
						}
					}
				}
			
			// The check runs after every line, ignored ones included. With a tolerance of 3 the
			// read stops at the fourth error.
			if (contadorErrores > informacionArchivo.getErroresTolerables()){
				// Once past the tolerance, the reader is closed and the accumulated errors plus a
				// summary message are returned; rows read so far are discarded.
				resultado.setExitoso(false);
				lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_ERROR_TOLERABLE"),contadorErrores,informacionArchivo.getPathNombreArchivo()));
				resultado.setListaErrores(lErrores);
				try{
					bufferReader.close();
				}catch (IOException e) {
					imprime("LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo");
				}
				return resultado;
			}
			// The counter advances before the next read, so the number passed in always matches
			// the line being fetched.
			numeroLinea++;
			lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea, informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
			if(rompeBucle && numeroLinea>9140) //Corte de lectura para pruebas
				break;
		}
		
		try{
			// A failed close on normal completion is only logged and does not change the result.
			bufferReader.close();
		}catch (IOException e) {
			imprime("LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo");
		}
		
		// The result holds only accepted rows in file order, each ending with its line number; an
		// all-ignored file yields an empty list and success.
		resultado.setObjectResult(contenidoArchivo);
		return resultado;
	}
}
