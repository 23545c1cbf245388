/*
 * JUnit 4 tests for LecturaCSV, each writing a small CSV into a TemporaryFolder and checking the
 * ResultadoVO it returns. They cover column reading into objects, positional reading, rejection of
 * segment reading, conversion and mandatory-column messages, tolerated error counts, blank-row
 * rejection, targets without a no-argument constructor, spaced headers and impossible dates.
 * Errors are compared as exact message lists, so any change to the reader's wording or to the
 * order of its errors breaks these tests.
 */
package mx.vw.swf.archivo.lectura.lectura;

import static mx.vw.swf.archivo.lectura.Prueba.archivo;
import static mx.vw.swf.archivo.lectura.Prueba.columna;
import static mx.vw.swf.archivo.lectura.Prueba.informacion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mx.vw.swf.archivo.lectura.Registro;
import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class LecturaCSVTest {

    /**
     * The rule creates a fresh folder before each test and deletes it afterwards, so every test
     * can reuse the name datos.csv.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * Shared column set whose names match the headers below and whose idDB values match Registro's
     * setters. The tests rely on these columns being mandatory without any call to
     * setDatoObligatorio.
     */
    private InformacionArchivo columnas(File archivo) {
        return informacion(archivo, FormaLectura.COLUMNA, ",",
                columna("NOMBRE", TipoDato.STRING, "nombre"),
                columna("CANTIDAD", TipoDato.INT, "cantidad"),
                columna("IMPORTE", TipoDato.DOUBLE, "importe"));
    }

    @Test
    public void leePorColumnaEnObjetos() throws Exception {
        // The header order differs from the declared order, so the test checks matching by header
        // name: the row "1.5,uno,1" must still give nombre uno, cantidad 1 and importe 1.5.
        File csv = archivo(carpeta, "datos.csv", "IMPORTE,NOMBRE,CANTIDAD", "1.5,uno,1", "22.25,dos,2");

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(columnas(csv), new Registro());

        assertTrue(resultado.isExitoso());
        List<Registro> registros = (List<Registro>) resultado.getObjectResult();
        assertEquals(2, registros.size());
        assertEquals("uno", registros.get(0).getNombre());
        assertEquals(Integer.valueOf(1), registros.get(0).getCantidad());
        assertEquals(Double.valueOf(1.5), registros.get(0).getImporte());
        assertEquals("dos", registros.get(1).getNombre());
        assertEquals(Integer.valueOf(2), registros.get(1).getCantidad());
        assertEquals(Double.valueOf(22.25), registros.get(1).getImporte());
    }

    @Test
    public void textoEnColumnaIntDaElMensajeDelArchivoDePropiedades() throws Exception {
        // Row numbers in messages count the header as row 1, so the first data row is reported as
        // renglon 2.
        File csv = archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,abc,1.5");

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(columnas(csv), null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("El valor abc no se pudo convertir al tipo int en el renglon 2: El valor abc no es un numero entero."),
                resultado.getListaErrores());
    }

    @Test
    public void leePorPosicion() throws Exception {
        File csv = archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,1,1.5");
        InformacionArchivo informacion = columnas(csv);
        // The single expected row shows that the header line is not returned as data in positional
        // mode. It also shows that values are converted in declared order to String, Integer and
        // Double.
        informacion.setFormaLectura(FormaLectura.POSICIONAL);

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(informacion, null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 1, 1.5)), resultado.getObjectResult());
    }

    @Test
    public void rechazaLaLecturaPorSegmento() throws Exception {
        File csv = archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,1,1.5");
        InformacionArchivo informacion = columnas(csv);
        informacion.setFormaLectura(FormaLectura.SEGMENTO);

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(informacion, null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("La lectura por segmento no aplica para archivos CSV."), resultado.getListaErrores());
    }

    @Test
    public void erroresTolerablesDejanFueraElRenglonOFallan() throws Exception {
        // The second row is valid. With no tolerance, the conversion error in row 2 fails the
        // whole read; after setErroresTolerables(1) the read succeeds and only the bad row is
        // dropped, leaving [dos, 2, 2.5]. The same informacion is reused for both reads.
        InformacionArchivo informacion = columnas(archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,x,1.5", "dos,2,2.5"));

        assertFalse(new LecturaCSV().getContenidoArchivo(informacion, null).isExitoso());

        informacion.setErroresTolerables(1);
        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(informacion, null);
        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("dos", 2, 2.5)), resultado.getObjectResult());
    }

    @Test
    public void renglonEnBlancoNoPermitidoFalla() throws Exception {
        // The empty string between the two data rows becomes an empty third line, which the
        // expected message reports as renglon 3 together with the file path.
        File csv = archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,1,1.5", "", "dos,2,2.5");
        InformacionArchivo informacion = columnas(csv);
        informacion.setIsPermitidoRenglonesEnBlanco(false);

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(informacion, null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("El renglon 3 del archivo " + csv.getPath() + " esta en blanco."), resultado.getListaErrores());
    }

    /**
     * Target with only a one-argument constructor. The test expects building objects of this class
     * to fail, with the class named in the message and a null result object.
     */
    public static class SinConstructorVacio {
        public SinConstructorVacio(String nombre) {
        }

        public void setNombre(String nombre) {
        }
    }

    @Test
    public void objetoSinConstructorVacioDaResultadoFallido() throws Exception {
        File csv = archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,1,1.5");
        // Only NOMBRE is declared, so the other file columns play no part and the failure points
        // at building the target object.
        InformacionArchivo informacion = informacion(csv, FormaLectura.COLUMNA, ",", columna("NOMBRE", TipoDato.STRING, "nombre"));

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(informacion, new SinConstructorVacio("uno"));

        assertFalse(resultado.isExitoso());
        assertNull(resultado.getObjectResult());
        assertEquals(Arrays.asList("No se pudo transformar la informacion al objeto " + SinConstructorVacio.class + "."), resultado.getListaErrores());
    }

    @Test
    public void encabezadoConEspaciosTrasElSeparadorAsignaLasPosiciones() throws Exception {
        // The spaces after each comma in the header must not keep CANTIDAD and IMPORTE from being
        // found; the data row itself has no spaces.
        File csv = archivo(carpeta, "datos.csv", "NOMBRE, CANTIDAD, IMPORTE", "uno,1,1.5");

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(columnas(csv), null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 1, 1.5)), resultado.getObjectResult());
    }

    @Test
    public void renglonCortoOSinValoresReportaLasColumnasObligatorias() throws Exception {
        // Row 2 lacks its third value and row 3 has three empty values. The expected list reports
        // each missing mandatory column separately, in declared order, with its 1-based position.
        File csv = archivo(carpeta, "datos.csv", "NOMBRE,CANTIDAD,IMPORTE", "uno,1", ",,");

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(columnas(csv), null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("La columna obligatoria IMPORTE (posicion 3) no tiene valor en el renglon 2.",
                "La columna obligatoria NOMBRE (posicion 1) no tiene valor en el renglon 3.",
                "La columna obligatoria CANTIDAD (posicion 2) no tiene valor en el renglon 3.",
                "La columna obligatoria IMPORTE (posicion 3) no tiene valor en el renglon 3."), resultado.getListaErrores());
    }

    @Test
    public void fechaQueNoExisteFalla() throws Exception {
        // 31/04/2024 names a day that does not exist, since April has 30 days. The test expects it
        // to be rejected with the pattern in the message instead of rolling over to 1 May.
        ColumnaObligatoriaVO fecha = columna("FECHA", TipoDato.DATE, "fecha");
        fecha.setPatron("dd/MM/yyyy");
        File csv = archivo(carpeta, "datos.csv", "FECHA", "31/04/2024");

        ResultadoVO resultado = new LecturaCSV().getContenidoArchivo(informacion(csv, FormaLectura.COLUMNA, ",", fecha), null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("El valor 31/04/2024 no se pudo convertir al tipo date en el renglon 2: El valor 31/04/2024 no es una fecha con el formato dd/MM/yyyy."),
                resultado.getListaErrores());
    }
}
