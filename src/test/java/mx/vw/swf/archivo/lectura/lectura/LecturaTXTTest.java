/*
 * Tests for LecturaTXT over delimited and fixed-width text. delimitado writes two pipe-separated
 * lines without a header and declares three columns, so it serves column and positional reading
 * alike. A separate fixed-width file covers segment reading into objects, and the last test checks
 * that an end row given without a start row throws an exception rather than returning a failed
 * result.
 */
package mx.vw.swf.archivo.lectura.lectura;

import static mx.vw.swf.archivo.lectura.Prueba.archivo;
import static mx.vw.swf.archivo.lectura.Prueba.columna;
import static mx.vw.swf.archivo.lectura.Prueba.informacion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mx.vw.swf.archivo.lectura.Registro;
import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class LecturaTXTTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private InformacionArchivo delimitado(FormaLectura forma) throws Exception {
        // The file has no header line, yet the tests expect both lines as data in COLUMNA mode
        // too, matched to the columns in declared order.
        File txt = archivo(carpeta, "datos.txt", "uno|1|1.5", "dos|2|22.25");
        return informacion(txt, forma, "|",
                columna("NOMBRE", TipoDato.STRING, "nombre"),
                columna("CANTIDAD", TipoDato.INT, "cantidad"),
                columna("IMPORTE", TipoDato.DOUBLE, "importe"));
    }

    @Test
    public void leePorColumnaEnObjetos() throws Exception {
        ResultadoVO resultado = new LecturaTXT().getContenidoArchivo(delimitado(FormaLectura.COLUMNA), new Registro());

        assertTrue(resultado.isExitoso());
        List<Registro> registros = (List<Registro>) resultado.getObjectResult();
        assertEquals(2, registros.size());
        assertEquals("dos", registros.get(1).getNombre());
        assertEquals(Integer.valueOf(2), registros.get(1).getCantidad());
        assertEquals(Double.valueOf(22.25), registros.get(1).getImporte());
    }

    @Test
    public void leePorPosicion() throws Exception {
        ResultadoVO resultado = new LecturaTXT().getContenidoArchivo(delimitado(FormaLectura.POSICIONAL), null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 1, 1.5), Arrays.asList("dos", 2, 22.25)), resultado.getObjectResult());
    }

    @Test
    public void leePorSegmentoEnObjetos() throws Exception {
        // In each line, characters 0 to 4 hold the name padded with two spaces and characters 5 to
        // 8 hold the quantity with leading zeros.
        File txt = archivo(carpeta, "fijo.txt", "uno  0012", "dos  0345");
        ColumnaObligatoriaVO nombre = columna("NOMBRE", TipoDato.STRING, "nombre");
        // Positions are zero-based with an exclusive end, as in String.substring: 0 to 5 gives
        // "uno  " and 5 to 9 gives "0012", which the INT column turns into 12.
        nombre.setPosicionInicial(0);
        nombre.setPosicionFinal(5);
        ColumnaObligatoriaVO cantidad = columna("CANTIDAD", TipoDato.INT, "cantidad");
        cantidad.setPosicionInicial(5);
        cantidad.setPosicionFinal(9);

        ResultadoVO resultado = new LecturaTXT().getContenidoArchivo(informacion(txt, FormaLectura.SEGMENTO, null, nombre, cantidad), new Registro());

        assertTrue(resultado.isExitoso());
        List<Registro> registros = (List<Registro>) resultado.getObjectResult();
        // The trailing spaces remain, so this reader does not trim STRING segments.
        assertEquals("uno  ", registros.get(0).getNombre());
        assertEquals(Integer.valueOf(12), registros.get(0).getCantidad());
        assertEquals(Integer.valueOf(345), registros.get(1).getCantidad());
    }

    @Test
    public void renglonFinalSinRenglonInicioDaLecturaException() throws Exception {
        InformacionArchivo informacion = delimitado(FormaLectura.COLUMNA);
        // renglonInicio is cleared while renglonFinal is set, a combination the reader must reject
        // by throwing LecturaException.
        informacion.setRenglonInicio(null);
        informacion.setRenglonFinal(1);

        try {
            new LecturaTXT().getContenidoArchivo(informacion, null);
            fail();
        } catch (LecturaException e) {
            assertEquals("Los renglones de inicio y fin de la lectura no son correctos.", e.getMessage());
        }
    }
}
