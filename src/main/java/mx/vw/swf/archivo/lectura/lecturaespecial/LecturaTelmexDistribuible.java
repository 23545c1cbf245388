/*
 * Reads a fixed-segment text layout in which every row belongs to one default line number, and
 * turns the rows into objects. getContenidoArchivo validates the file and reads it through the
 * overriding regresaContenidoArchivoSegmento. It then checks the column positions that reading
 * assigned, writes the default line number into the idLinea column of every row, and only then
 * converts rows into objects. Definition problems throw LecturaException, while row problems and
 * missing configuration return an unsuccessful ResultadoVO with messages. An empty set of rows is
 * reported as success with a null object result.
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

public class LecturaTelmexDistribuible extends LecturaAbstracta {

    static final Logger LOGGER = Logger.getLogger(LecturaTelmexDistribuible.class);

    static final boolean VISIBLE = true;

    /**
     * Método que regresa la información del archivo en una lista.
     * 
     * @param informacionArchivo Informacion del archivo.
     * @param objetoTransformacion clase donde vamos a transformar la informacion
     * @return Información del archivo en objetos.
     */
    public ResultadoVO getContenidoArchivo(final InformacionArchivo informacionArchivo, final Object objetoTransformacion) throws LecturaException {

        // Three file checks throw LecturaException with the path in the message: the description
        // must be defined, the file must exist and its extension must be TXT.
        final ResultadoVO resultado = new ResultadoVO(true);
        // Validaciones iniciales del archivo
        if (!ValidacionesArchivo.estaDefinidaLaInformacionDelArchivo(informacionArchivo)) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "UNDEFINED_COLUMNS"),
                    informacionArchivo.getPathNombreArchivo()));
        }

        if (!ValidacionesArchivo.isArchivo(informacionArchivo)) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
                    informacionArchivo.getPathNombreArchivo()));
        }
        if (!ValidacionesArchivo.isExtensionValida(informacionArchivo, ExtensionCarga.TXT.getExtension())) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "INVALID_EXTENSION"),
                    informacionArchivo.getPathNombreArchivo()));
        }
        // Regresamos el contenido del archivo.
        // previa realizacion de validaciones.
        final ResultadoVO resultadoContenidoArchivo = this.regresaContenidoArchivo(informacionArchivo);
        // A failed read stops here, before the position check and the line assignment, and its
        // error list is copied into the returned result.
        if (!resultadoContenidoArchivo.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
            return resultado;
        }
        // This runs after the read because the positions it checks are assigned during the segment
        // read, by UtilSegmento inside regresaContenidoArchivoSegmento.
        final ResultadoVO resultadoBusquedaTituloColumnas = this.encontrarRenglonColumnasObligatorias(informacionArchivo);
        if (!resultadoBusquedaTituloColumnas.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultadoBusquedaTituloColumnas.getListaErrores());
            return resultado;
        }
        // Filtramos los distribuibles
        final ResultadoVO resultadoFiltro = this.validacionRenglonDistribuibles(informacionArchivo,
                (List<List<Object>>) resultadoContenidoArchivo.getObjectResult());
        if (!resultadoFiltro.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultadoFiltro.getListaErrores());
            // The filter result is returned as is; it already holds the error message.
            return resultadoFiltro;
        }
        // An empty list means no row survived the read, for example when every line falls in the
        // ignored ranges. This is reported as success with a null object result, meaning nothing
        // to store for this block.
        if (null == resultadoFiltro.getObjectResult() || ((List<List<Object>>) resultadoFiltro.getObjectResult()).isEmpty()) {
            this.imprime("LecturaTelmexLD>getContenidoArchivo>2>Si se encuentra un true con null es por que no se encontro nada para guardar en este bloque");
            resultado.setExitoso(true);
            resultado.setObjectResult(null);
        } else {
            this.imprime("LecturaTelmexLD>getContenidoArchivo>3>Se han transfomado los archivos");
            // Conversion uses the rows with idLinea already replaced, so every object carries the
            // default line number.
            return this.regresaContenidoArchivoEnObjetos(informacionArchivo, (List<List<Object>>) resultadoFiltro.getObjectResult(), objetoTransformacion);
        }
        return resultado;
    }

    /**
     * Para el layout de Telmex distribuible <br>
     * Asigna a la columna idLinea de cada renglon la linea por defecto, tomada del caracter separador de la informacion del archivo.
     * 
     * @param informacionArchivo
     * @param contenidoArchivo
     * @return
     */
    public ResultadoVO validacionRenglonDistribuibles(InformacionArchivo informacionArchivo, List<List<Object>> contenidoArchivo) {
        this.imprime("validacionRenglonDistribuibles>0>Inicio");
        // Iniciamos el resultado.
        final ResultadoVO resultado = new ResultadoVO(true);
        final List<List<Object>> elementosFiltrados = new ArrayList<>();

        // The default line number travels as text in the separator character field of the file
        // description. regresaLineaPorDefecto turns it into a long, and 0 (unparsable or a literal
        // zero) stops the whole block with ERROR_TMX_LINEA_DEFECTO_DIST.
        long lineadefecto = this.regresaLineaPorDefecto(informacionArchivo.getCaracterSeparador());
        this.imprime("validacionRenglonDistribuibles>1>Linea: " + lineadefecto);
        if (0 == lineadefecto) {
            resultado.setExitoso(false);
            resultado.setListaErrores(new ArrayList<>(
                    Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TMX_LINEA_DEFECTO_DIST"))));
            return resultado;
        }

        // buscamos la posicion de idlinea
        int posicionColumna = 0;
        // Takes the first column whose idDB equals idLinea, ignoring case; its posicion is
        // 1-based. If none matches, or the match has position 0, posicionColumna stays 0 and the
        // block fails with ERROR_TMX_SIN_IDLINEA_DIST.
        for (ColumnaObligatoriaVO col : informacionArchivo.getColumnas()) {
            this.imprime("Columna: " + col.getNombre() + " Pocisoin: " + col.getPosicion() + " idDB: " + col.getIdDB());
            if (col.getIdDB().equalsIgnoreCase("idLinea")) {
                posicionColumna = col.getPosicion();
                this.imprime("validacionRenglonDistribuibles>2>Columna: " + col.getNombre() + " Posicion: " + col.getPosicion());
                break;
            }
        }
        if (0 == posicionColumna) {
            resultado.setExitoso(false);
            resultado.setListaErrores(new ArrayList<>(
                    Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TMX_SIN_IDLINEA_DIST"))));
            return resultado;
        }

        // Each row is changed in place at index posicion - 1, so a column at position 3 is
        // overwritten at index 2 with, say, 123L. Every row is kept, and each must have at least
        // posicion elements or List.set throws IndexOutOfBoundsException.
        for (List<Object> obj : contenidoArchivo) {
            obj.set(posicionColumna - 1, lineadefecto);
            elementosFiltrados.add(obj);
        }
        resultado.setObjectResult(elementosFiltrados);
        return resultado;
    }

    /**
     * Parses the text with Long.valueOf, and any failure (null, blank or surrounding spaces)
     * returns 0: "42" gives 42, but " 42" gives 0. Negative values parse and pass the caller's
     * zero check.
     */
    public long regresaLineaPorDefecto(String lineaDefault) {
        long resultado = 0;
        try {
            resultado = Long.valueOf(lineaDefault);
            return resultado;
        } catch (Exception e) {
            return 0;
        }
    }

    private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException {
        ResultadoVO resultadoContenidoArchivo = null;
        // Only the SEGMENTO form is supported for this layout. Any other form returns an
        // unsuccessful result with ERROR_TELMEX_LECTURA_NODEFINIDA, and no rows are read.
        switch (informacionArchivo.getFormaLectura()) {
            case SEGMENTO:
                resultadoContenidoArchivo = this.regresaContenidoArchivoSegmento(informacionArchivo);
                break;
            default:
                resultadoContenidoArchivo = new ResultadoVO(false);
                resultadoContenidoArchivo.setExitoso(false);
                resultadoContenidoArchivo.setListaErrores(new ArrayList<>(
                        Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TELMEX_LECTURA_NODEFINIDA"))));
        }
        return resultadoContenidoArchivo;

    }

    /**
     * Valida las posiciones recuperadas de las columnas obligatorias, iniciando en la posicion 0.
     * 
     * @param informacionArchivo
     */
    @Override
    public ResultadoVO encontrarRenglonColumnasObligatorias(final InformacionArchivo informacionArchivo) throws LecturaException {
        // Succeeds unless the shared position check fails, in which case only that check's error
        // list is copied into the result.
        final ResultadoVO resultado = new ResultadoVO(true);
        ResultadoVO resultIsValidacionColsCorrecta = null;
        resultIsValidacionColsCorrecta = ValidacionColumna.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(informacionArchivo, 0);
        if (!resultIsValidacionColsCorrecta.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultIsValidacionColsCorrecta.getListaErrores());
        }
        return resultado;
    }

    /**
     * Lectura del archivo usando la tecnica de segmentos.
     * 
     * @param informacionArchivo Informacion del archivo
     * @return informacion del archivo
     */
    @Override
    public ResultadoVO regresaContenidoArchivoSegmento(final InformacionArchivo informacionArchivo) throws LecturaException {
        this.imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Ya no se usa el de la clase abstracta");
        boolean isBucleRompible = false;
        final ResultadoVO resultado = new ResultadoVO(true);
        // This overrides the inherited segment reader and is reached through
        // regresaContenidoArchivo. Its three definition checks throw LecturaException before the
        // file is opened, rejecting null segment positions, zero positions and segments whose end
        // is before their start.
        if (!ValidacionArchivoTXT.isPosicionesDiferentesDeNullSegmentos(informacionArchivo.getColumnas())) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_NULL"),
                    informacionArchivo.getPathNombreArchivo()));
        }
        // No dejamos columnas en 0 para evitar problemas en las segmentaciones
        if (!ValidacionArchivoTXT.validarColumnasSegmentacionDiferentesDeCero(informacionArchivo.getColumnas())) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_CERO"),
                    informacionArchivo.getPathNombreArchivo()));
        }
        // En una definicion por segmentos, si la posicion final es menor a la posicion inicial. es erroneo.
        if (!ValidacionArchivoTXT.validarColumnasSegmentacionInicionMayorFin(informacionArchivo.getColumnas())) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_INICIO_MAYOR_FIN"),
                    informacionArchivo.getPathNombreArchivo()));
        }
        this.imprime(
                "LecturaTelmexRenta>regresaContenidoArchivoSegmento>Por definicion los segmentos no se buscaran en el archivo por lo que tienen el mismo orden de las columnas obligatorias");
        // Asignamos las posiciones de las columnas por segmento
        UtilSegmento.asignarPosicionColumnasSegmento(informacionArchivo);
        this.imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Se han realizado las validaciones y paso correctamente");
        // Asignamos la codificacion del archivo en la informacion de la clase.
        UtilArchivo.verificaYAsignaCodificacionArchivo(informacionArchivo);
        this.imprime(
                "LecturaTelmexRenta>regresaContenidoArchivoSegmento>2>La codificacion que se registro es: " + informacionArchivo.getCodificacion());
        // Obtenemos el numero de renglones del archivo.
        UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
        this.imprime("LecturaTelmexRenta>regresaContenidoArchivoSegmento>3>El numero de renglones es de: " + informacionArchivo.getTotalRenglonesArchivo());
        // ---------------------------------------------------------------
        // Proceso de lectura del archivo
        // Variables locales de uso universal
        final List<String> lErrores = new ArrayList<>();
        final List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
        // Creamos el buffer de lectura de archivo
        final File archivo = new File(informacionArchivo.getPathNombreArchivo());
        BufferedReader bufferReader = null;
        try {
            // The reader decodes with the charset detected just above; a missing file here becomes
            // a LecturaException with FILE_NOT_FOUND.
            bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo),
                    Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
        } catch (FileNotFoundException e) {
            throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
                    informacionArchivo.getPathNombreArchivo(), informacionArchivo.getCodificacion().getCodificacion()));
        }
        // Line numbers are 1-based and count every physical line, ignored and blank ones included,
        // so the stored numbers match the file.
        int numeroLinea = 1;

        // Recuperamos la primera linea.
        String lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea, informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
        // contadorErrores counts rejected rows, plus blank ones when blank rows are not allowed;
        // reading continues until getSiguienteLinea returns null.
        int contadorErrores = 0;
        ResultadoVO resultadoValoresPosicionColumna = null;
        List<Object> listaConNumeroLinea = null;
        // Recorrer todos los regnglones de archivo hasta encontrar algun null
        while (!Util.isNulo(lineaLeida)) {
            // Se cumple que el bucle no toma los renglones que se contienen en "Renglones por ignorar:..."
            if (ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(),
                    informacionArchivo.getRenglonesIgnorarFinal(), informacionArchivo.getTotalRenglonesArchivo())
                    && ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(),
                            informacionArchivo.getRenglonesIgnorarFinal(), informacionArchivo.getRenglonInicio(), informacionArchivo.getRenglonFinal(),
                            informacionArchivo.getTotalRenglonesArchivo())) {
                // Para todas las lineas no nulas o string vacio.
                if (!Util.isCadenaNulaOVacia(lineaLeida)) {
                    // Recuperar los datos posicionales agregamos el numero de la linea a procesar.
                    resultadoValoresPosicionColumna = UtilTransformacionDato.recuperarValoresSegmento(informacionArchivo, lineaLeida, numeroLinea);
                    if (resultadoValoresPosicionColumna.isExitoso()) {
                        // Agregamos el numero de linea.
                        listaConNumeroLinea = (List<Object>) resultadoValoresPosicionColumna.getObjectResult();
                        // Reemplazamos el ultimo valor de la lista por el numero de linea
                        listaConNumeroLinea.remove(listaConNumeroLinea.size() - 1);
                        listaConNumeroLinea.add(new Long(numeroLinea));
                        this.imprime(numeroLinea + ".- " + listaConNumeroLinea);
                        contenidoArchivo.add(listaConNumeroLinea);
                    } else {
                        // A failed row is left out and its messages are kept, but they are
                        // returned only if the tolerance is exceeded, since a successful result
                        // carries no error list.
                        contadorErrores++;
                        lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
                    }
                } else {
                    if (!informacionArchivo.isPermitidoRenglonesEnBlanco()) {
                        contadorErrores++;
                        lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK"), numeroLinea,
                                informacionArchivo.getPathNombreArchivo()));
                    }
                }
            }

            // Checked after every line, including ignored ones; with a tolerance of 0 the read
            // stops on the first error, and rows already read are dropped.
            if (contadorErrores > informacionArchivo.getErroresTolerables().intValue()) {
                resultado.setExitoso(false);
                lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_ERROR_TOLERABLE"),
                        contadorErrores, informacionArchivo.getPathNombreArchivo()));
                resultado.setListaErrores(lErrores);
                try {
                    bufferReader.close();
                } catch (IOException e) {
                    this.imprime("LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo");
                }
                return resultado;
            }
            // incrementamos en 1 el contador correspondiente al numero de linea.
            numeroLinea++;
            // The next line is fetched only after the tolerance check, with the line number
            // already advanced, so numbering stays aligned with the file.
            lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea, informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
            // Bucle rompible de BREAKPOINT
            if (isBucleRompible && numeroLinea > 9140) {
                break;
            }
        }
        try {
            bufferReader.close();
        } catch (IOException e) {
            this.imprime("LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo");
        }
        // Reached at end of file: the result is successful and holds every accepted row in file
        // order, each ending in its line number.
        resultado.setObjectResult(contenidoArchivo);
        return resultado;
    }

}
