/*
 * Reads a plain-text file whose columns have no title row and turns its rows into objects.
 * getContenidoArchivo first checks that the file description is defined, that the file exists and
 * that it has the TXT extension, and throws LecturaException if any check fails. It then numbers
 * the declared columns 1..n, reads the rows with the strategy chosen by the reading form, and
 * passes them to the inherited conversion into objects. Row-level failures come back as an
 * unsuccessful ResultadoVO with its error list rather than as exceptions. Logging goes through the
 * two imprime overrides at debug level.
 */
package mx.vw.swf.archivo.lectura.lectura;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * @Nombre Lectura archivo TXT<br>
 *         <br>
 *         <b> Descripcion: </b>Lectura de archivo tipo TXT.<br>
 */
public class LecturaTXT extends LecturaAbstracta {

    private static final Logger LOGGER = Logger.getLogger(LecturaTXT.class);

    private static final boolean VISIBLE = true;

    /**
     * 
     * @param informacionArchivo Informacion del archivo
     * @param objetoTransformacion clase donde vamos a transformar la informacion
     * @return informacion del archivo
     */
    public ResultadoVO getContenidoArchivo(final InformacionArchivo informacionArchivo, final Object objetoTransformacion) throws LecturaException {
        final ResultadoVO resultado = new ResultadoVO(true);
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
        // A TXT file has no title row: the columns are numbered in their declared order.
        this.encontrarRenglonColumnasObligatorias(informacionArchivo);
        // This must run after the numbering above, because the readers locate each value by the
        // column positions just assigned. A failed read is not thrown; its errors are copied into
        // a fresh unsuccessful result.
        final ResultadoVO resultadoContenidoArchivo = this.regresaContenidoArchivo(informacionArchivo);
        if (!resultadoContenidoArchivo.isExitoso()) {
            resultado.setExitoso(false);
            resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
            return resultado;
        }
        // The cast is unchecked: a successful read is taken to hold one List<Object> per accepted
        // row, which the inherited conversion maps onto objetoTransformacion.
        return this.regresaContenidoArchivoEnObjetos(informacionArchivo, (List<List<Object>>) resultadoContenidoArchivo.getObjectResult(),
                objetoTransformacion);
    }

    private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException {
        ResultadoVO resultadoContenidoArchivo = null;
        // Dispatches on the reading form: SEGMENTO and COLUMNA use the inherited readers, and
        // POSICIONAL goes through the logging wrapper below. Any other form yields an unsuccessful
        // result carrying READING_TYPE_NOT_FOUND instead of an exception.
        switch (informacionArchivo.getFormaLectura()) {
            case SEGMENTO:
                resultadoContenidoArchivo = this.regresaContenidoArchivoSegmento(informacionArchivo);
                break;
            case POSICIONAL:
                resultadoContenidoArchivo = this.regresaContenidoArchivoPosicionLocal(informacionArchivo);
                break;
            case COLUMNA:
                resultadoContenidoArchivo = this.regresaContenidoArchivoColumna(informacionArchivo);
                break;
            default:
                resultadoContenidoArchivo = new ResultadoVO(false);
                resultadoContenidoArchivo.setExitoso(false);
                resultadoContenidoArchivo.setListaErrores(new ArrayList<>(Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
                        "READING_TYPE_NOT_FOUND"))));
        }
        return resultadoContenidoArchivo;

    }

    /**
     * Public entry for positional reading: it logs the start, then delegates unchanged to the
     * inherited regresaContenidoArchivoPosicion.
     */
    public ResultadoVO regresaContenidoArchivoPosicionLocal(final InformacionArchivo informacionArchivo) throws LecturaException {
        final String nombreMetodo = "regresaContenidoArchivoPosicionLocal";
        this.imprime(nombreMetodo, 1F, "Inicio de la lectura por posiciones");
        return this.regresaContenidoArchivoPosicion(informacionArchivo);
    }

    /**
     * Metodo que encuentra en que renglon del archivo estan la columnas obligatorios.<br>
     * Nota: se usado ya que en si no existe una linea o renglon con estas columnas, pero el archivo si tiene a la posicion de cada columna definida.
     */
    @Override
    public ResultadoVO encontrarRenglonColumnasObligatorias(final InformacionArchivo informacionArchivo) throws LecturaException {
        this.imprime(
                "LecturaTXT>encontrarRenglonColumnasObligatorias>1>Se asignan la posicion a las columnas para la info del archivo por posiciones");
        // Positions are 1-based and follow list order, and the transformation position is set to
        // the same value, so three columns become 1, 2 and 3. An empty column list assigns
        // nothing, and the returned result is always successful.
        int posicion = 1;
        for (final ColumnaObligatoriaVO col : informacionArchivo.getColumnas()) {
            col.setPosicion(posicion);
            col.setPosicionTransformacion(posicion);
            posicion++;
        }
        return new ResultadoVO(true);
    }

    @Override
    public void imprime(final String msg) {
        if (VISIBLE) {
            LOGGER.debug(msg);
        }
    }

    @Override
    public void imprime(String metodo, float numero, String msg) {
        if (VISIBLE) {
            LOGGER.debug(metodo + ">" + numero + ">" + msg);
        }
    }

}
