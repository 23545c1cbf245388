/*
 * Reads a fixed-segment TXT file line by line into lists of column values and then maps those rows
 * onto objects. getContenidoArchivo first checks that the file description exists, that the file
 * exists and that it has the TXT extension. It then reads through regresaContenidoArchivo, which
 * supports only the SEGMENTO mode, and checks the required column positions. Rows pass through
 * validacionRenglonLD unchanged, and a non-empty result goes to regresaContenidoArchivoEnObjetos.
 * Problems with the setup or the file throw LecturaException, while row-level failures come back
 * as a failed ResultadoVO carrying its error list. Each row list ends with its source line number
 * as a Long.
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
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * Es la implementacion especial y no utiliza los metodos generales
 *
 */
public class LecturaTelmexLD extends LecturaAbstracta {
    static final Logger LOGGER = Logger.getLogger(LecturaTelmexLD.class);
    /**
     * Fixed at false, so imprime writes nothing; every progress message in this class is silent
     * unless this constant changes.
     */
    static final boolean VISIBLE = false;

    /**
     * Runs its stages in a fixed order: setup checks, reading, column-position check, row filter,
     * then object transformation. The first stage that fails stops the method and returns its
     * errors.
     */
    public ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo, Object objetoTransformacion)
            throws LecturaException {
        ResultadoVO resultado = new ResultadoVO(true);
        ResultadoVO resultadoContenidoArchivo = null;
        ResultadoVO resultadoFiltro = null;

        // The checks run in this order and the first failure throws with the file path formatted
        // into its message; existence is only tested when the column definitions are present.
        if (!ValidacionesArchivo.estaDefinidaLaInformacionDelArchivo(informacionArchivo)) {
            // Si no se tienen definidas las columnas habrá de reportarse la orden de ejecución
            throw new LecturaException(String.format(
                    RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "UNDEFINED_COLUMNS"),
                    informacionArchivo.getPathNombreArchivo()));

        } else if (!ValidacionesArchivo.isArchivo(informacionArchivo)) {
            throw new LecturaException(String.format(
                    RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
                    informacionArchivo.getPathNombreArchivo()));
        } else if (!ValidacionesArchivo.isExtensionValida(informacionArchivo, ExtensionCarga.TXT.getExtension())) {
            throw new LecturaException(String.format(
                    RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "INVALID_EXTENSION"),
                    informacionArchivo.getPathNombreArchivo()));
        }

        // Reading comes before the column-position check, and the segment read calls
        // UtilSegmento.asignarPosicionColumnasSegmento on this same informacionArchivo before the
        // check below runs.
        resultadoContenidoArchivo = regresaContenidoArchivo(informacionArchivo);

        // Failure returns a fresh result that carries only the reader's error list; no partial
        // content is returned.
        if (!resultadoContenidoArchivo.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
            return resultado;
        } else {
            // VALIDACION DE COLUMNAS OBLIGATORIAS POR POSICION
            ResultadoVO resultadoBusquedaTituloColumnas = encontrarRenglonColumnasObligatorias(informacionArchivo);

            if (!resultadoBusquedaTituloColumnas.isExitoso()) {
                resultado.setExitoso(false);
                resultado.setListaErrores(resultadoBusquedaTituloColumnas.getListaErrores());
                return resultado;
            }

            // The cast relies on the segment read storing a List<List<Object>> as its object
            // result.
            resultadoFiltro = validacionRenglonLD(informacionArchivo, (List<List<Object>>) resultadoContenidoArchivo.getObjectResult());
            if (!resultadoFiltro.isExitoso()) {
                resultado.setExitoso(false);
                resultado.setListaErrores(resultadoFiltro.getListaErrores());
                return resultadoFiltro;
            }

            // A null or empty row list, for example when every line falls in the ignored ranges,
            // yields success with a null object result, so callers must read true plus null as
            // nothing to store.
            if (null != resultadoFiltro.getObjectResult()
                    && !((List<List<Object>>) resultadoFiltro.getObjectResult()).isEmpty()) {
                // Se transforma el objeto con el mapeo de la información con las columnas recuperadas
                imprime("LecturaTelmexLD>getContenidoArchivo>3>Se han transfomado los archivos");
                // The transformation's own ResultadoVO is returned directly, so its success flag
                // and errors replace the ones built here.
                return regresaContenidoArchivoEnObjetos(informacionArchivo,
                        (List<List<Object>>) resultadoFiltro.getObjectResult(), objetoTransformacion);
            } else {
                imprime("LecturaTelmexLD>getContenidoArchivo>2>Si se encuentra un true con null es por que no se encontro nada para guardar en este bloque");
                resultado.setExitoso(true);
                resultado.setObjectResult(null);
            }
        }
        return resultado;
    }

    /**
     * Returns the read content unchanged and always succeeds.
     */
    public ResultadoVO validacionRenglonLD(InformacionArchivo informacionArchivo,
            List<List<Object>> contenidoArchivo) {
        // Never fails; the list it returns is the same one it received.
        ResultadoVO resultado = new ResultadoVO(true);

        // El contenido se regresa sin filtrar
        resultado.setObjectResult(contenidoArchivo);
        return resultado;
    }

    /**
     * Position-based reading returns null here, and regresaContenidoArchivo never calls it, so
     * this reader works only by segments.
     */
    @Override
    public ResultadoVO regresaContenidoArchivoPosicion(InformacionArchivo informacionArchivo) throws LecturaException {
        return null;
    }

    /**
     * Metodo que recibe la información del archivo y regresa el objeto resultante con la información en listas.
     *
     * @param informacionArchivo
     * @return
     */
    private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException {
        ResultadoVO resultadoContenidoArchivo = null;

        // Any mode other than SEGMENTO gives a failed result with a message instead of an
        // exception; a null mode throws NullPointerException at the switch itself.
        switch (informacionArchivo.getFormaLectura()) {
            case SEGMENTO:
                resultadoContenidoArchivo = regresaContenidoArchivoSegmento(informacionArchivo);
                break;
            default:
                resultadoContenidoArchivo = new ResultadoVO(false);
                resultadoContenidoArchivo.setExitoso(false);
                resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(
                        Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TELMEX_LECTURA_NODEFINIDA"))));
                break;
        }

        return resultadoContenidoArchivo;
    }

    /**
     * @see mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta#encontrarRenglonColumnasObligatorias(mx.vw.swf.archivo.lectura.vo.InformacionArchivo)
     */
    @Override
    public ResultadoVO encontrarRenglonColumnasObligatorias(InformacionArchivo informacionArchivo)
            throws LecturaException {
        ResultadoVO resultado = new ResultadoVO(true);
        ResultadoVO resultIsValidacionColsCorrecta = null;

        // The returned result only carries the success flag and, on failure, the validator's error
        // list; it never sets an object result.
        resultIsValidacionColsCorrecta = ValidacionColumna.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(
                informacionArchivo, 0);

        // Si la validacion de las columnas falla se regresan sus errores
        if (!resultIsValidacionColsCorrecta.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultIsValidacionColsCorrecta.getListaErrores());
        }

        return resultado;

    }

    /**
     * Es la operacion especial
     *
     * @param informacionArchivo
     * @return
     * @throws LecturaException
     */
    @Override
    public ResultadoVO regresaContenidoArchivoSegmento(InformacionArchivo informacionArchivo) throws LecturaException {
        // The three segment validations must pass before the positions are assigned. Encoding
        // detection and the row count then have to run before the loop, because the reader needs
        // the encoding and the ignore checks need the total.
        imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Ya no se usa el de la clase abstracta");
        ResultadoVO resultado = new ResultadoVO(true);
        ResultadoVO resultadoValoresPosicionColumna = null;

        // Each of the three segment checks throws on failure with the file path in its message, so
        // a bad column definition never reaches the read.
        if (!ValidacionArchivoTXT
                .isPosicionesDiferentesDeNullSegmentos(informacionArchivo.getColumnas())) {
            throw new LecturaException(
                    String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_NULL"),
                            informacionArchivo.getPathNombreArchivo()));
        }

        if (!ValidacionArchivoTXT
                .validarColumnasSegmentacionDiferentesDeCero(informacionArchivo.getColumnas())) {
            throw new LecturaException(
                    String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_CERO"),
                            informacionArchivo.getPathNombreArchivo()));
        }

        if (!ValidacionArchivoTXT.validarColumnasSegmentacionInicionMayorFin(informacionArchivo.getColumnas())) {
            throw new LecturaException(String.format(
                    RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_INICIO_MAYOR_FIN"),
                    informacionArchivo.getPathNombreArchivo()));
        }

        imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>Por definicion los segmentos no se buscaran en el archivo por lo que tienen el mismo orden de las columnas obligatorias");
        // Segment positions are assigned from the column definitions in the order of the required
        // columns, not located by searching the file.
        UtilSegmento.asignarPosicionColumnasSegmento(informacionArchivo);

        imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Se han realizado las validaciones y paso correctamente");

        // Obtencion de la codificacion con cual se leera el archivo que se encontrara
        UtilArchivo.verificaYAsignaCodificacionArchivo(informacionArchivo);

        imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>2>La codificacion que se registro es: "
                + informacionArchivo.getCodificacion());

        // Obtencion del total de renglones del archivo que se ha pasado
        UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);

        imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>3>El numero de renglones es de: "
                + informacionArchivo.getTotalRenglonesArchivo());

        // Inicio de Lectura de archivo
        boolean isBucleRompible = false; // Variable para romper el bucle en en segmento que se vaya a revisar
        List<String> lErrores = new ArrayList<String>();
        List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
        // The file is opened a second time for this read, after the row count taken above.
        File archivo = new File(informacionArchivo.getPathNombreArchivo());
        BufferedReader bufferReader = null;
        try {
            // An unknown or unsupported encoding name makes Charset.forName throw an unchecked
            // exception, which this catch for FileNotFoundException does not handle.
            bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo),
                    Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
        } catch (FileNotFoundException e) {
            throw new LecturaException(String.format(
                    RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
                    informacionArchivo.getPathNombreArchivo(), informacionArchivo.getCodificacion().getCodificacion()));
        }
        // Line numbers are 1-based and are passed to every row check and every error message; the
        // BOM flag tells getSiguienteLinea whether a leading U+FEFF should be ignored.
        int numeroLinea = 1;
        String lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,
                informacionArchivo.isIgnorableCaracterUFEFFparaBOM());

        // Counts failed lines, not messages: one segment failure may add several messages but
        // raises this counter by one.
        int contadorErrores = 0;
        List<Object> listaConNumeroLinea = null; // Para meterlo al final de la lista
        // The loop ends when getSiguienteLinea returns null, or earlier through the tolerance
        // check.
        while (!Util.isNulo(lineaLeida)) {
            // Se revisa si el renglon leido se debe procesar
            if (ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea,
                    informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal(),
                    informacionArchivo.getTotalRenglonesArchivo())) {

                // Beyond the ignored head and tail lines, a line must also fall inside the
                // configured start and end rows to be parsed.
                if (ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea,
                        informacionArchivo.getRenglonesIgnorarInicio(),
                        informacionArchivo.getRenglonesIgnorarFinal(), informacionArchivo.getRenglonInicio(),
                        informacionArchivo.getRenglonFinal(), informacionArchivo.getTotalRenglonesArchivo())) {
                    // A blank line is counted as an error only when blank rows are not allowed;
                    // otherwise it is skipped and adds nothing to the content.
                    if (Util.isCadenaNulaOVacia(lineaLeida)) {
                        if (!informacionArchivo.isPermitidoRenglonesEnBlanco()) {
                            // Un renglon en blanco no permitido cuenta como error
                            contadorErrores++;
                            lErrores.add(String.format(
                                    RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK"),
                                    numeroLinea, informacionArchivo.getPathNombreArchivo()));

                        }
                        // De no ser asi es un renglon en blanco y se irá al siguiente renglon
                    } else {
                        // Aqui se toman las columnas del segmento
                        resultadoValoresPosicionColumna = UtilTransformacionDato.recuperarValoresSegmento(informacionArchivo,
                                lineaLeida, numeroLinea);

                        // On success the extracted list keeps its column order and only its last
                        // slot changes, so the line number always sits at the end of each row.
                        if (resultadoValoresPosicionColumna.isExitoso()) {
                            listaConNumeroLinea = (List<Object>) resultadoValoresPosicionColumna.getObjectResult();
                            // El ultimo elemento se reemplaza por el numero de linea
                            listaConNumeroLinea.remove(listaConNumeroLinea.size() - 1);
                            listaConNumeroLinea.add(new Long(numeroLinea));
                            imprime(numeroLinea + ".- " + listaConNumeroLinea);
                            contenidoArchivo.add(listaConNumeroLinea);
                        } else {
                            // The failed line is left out of the content, and its messages are
                            // kept for a possible tolerance failure.
                            contadorErrores++;
                            lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
                        }
                    }
                }
            }

            // The check runs after every line, including ignored and blank ones; the read ends at
            // the first failed line that passes the tolerance, so with 3 the fourth one ends it.
            if (contadorErrores > informacionArchivo.getErroresTolerables()) {
                // Si llego al maximo de errores tolerables, deberá terminarse con el resultado
                resultado.setExitoso(false);
                // The count message goes after all collected row messages; the result holds no
                // content, so rows read so far are discarded.
                lErrores.add(String.format(
                        RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_ERROR_TOLERABLE"),
                        contadorErrores, informacionArchivo.getPathNombreArchivo()));
                resultado.setListaErrores(lErrores);
                try {
                    // The reader is closed before the early return; a failure to close is only
                    // printed through imprime and does not change the result.
                    bufferReader.close();
                } catch (IOException e) {
                    imprime("LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo");
                }
                return resultado;
            }

            // Siguiente linea
            numeroLinea++;

            // numeroLinea is incremented before the read so that getSiguienteLinea gets the number
            // of the line it is about to return.
            lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,
                    informacionArchivo.isIgnorableCaracterUFEFFparaBOM());

            if (isBucleRompible && numeroLinea > 9140) {
                // Rompe el bucle en el segmento incorrecto para revisar el archivo
                break;
            }

        } // Fin del While

        // Desconexion de lectura del archivo
        try {
            // Closing happens after normal loop end; a close failure leaves the successful result
            // unchanged.
            bufferReader.close();
        } catch (IOException e) {
            imprime("LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo");
        }

        // Errors within the tolerance stay in lErrores and are not attached, so a successful
        // result carries only the parsed rows.
        resultado.setObjectResult(contenidoArchivo);

        return resultado;
    }

    @Override
    public void imprime(String msg) {
        // Printing goes to standard output, not to LOGGER.
        if (VISIBLE)
            System.out.println(msg);
    }

}
