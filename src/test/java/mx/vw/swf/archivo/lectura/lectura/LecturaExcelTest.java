/*
 * Tests for LecturaExcel that build workbooks in memory with Apache POI, write them to a temporary
 * folder and read them back with three declared columns. They check .xlsx and .xls reading,
 * several sheets read into objects, rejection of positional reading, header detection after title
 * or missing rows and with rows to ignore, unwritten cells, formulas, short rows and type errors.
 * A last test renames an xlsx to .xls and expects an exception.
 */
package mx.vw.swf.archivo.lectura.lectura;

import static mx.vw.swf.archivo.lectura.Prueba.columna;
import static mx.vw.swf.archivo.lectura.Prueba.informacion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mx.vw.swf.archivo.lectura.Registro;
import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class LecturaExcelTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /** Cada hoja es una lista de renglones, cada renglon en su indice; null deja el renglon o la celda sin escribir, "=" inicia una formula. */
    private File libro(Workbook libro, String nombre, Object[][]... hojas) throws Exception {
        // Each Object[][] becomes a new sheet in argument order, so sheet 1 is the first array.
        // Rows and cells keep their indexes r and c even after null entries, so a null leaves a
        // real gap instead of moving later rows or cells up or left.
        for (Object[][] renglones : hojas) {
            Sheet hoja = libro.createSheet();
            for (int r = 0; r < renglones.length; r++) {
                if (renglones[r] == null) {
                    continue;
                }
                Row renglon = hoja.createRow(r);
                for (int c = 0; c < renglones[r].length; c++) {
                    if (renglones[r][c] == null) {
                        continue;
                    } else if (renglones[r][c] instanceof Number) {
                        // Numbers are stored as numeric cells through doubleValue, so the Integer
                        // 1 is written as 1.0; the tests expect it back as an Integer for an INT
                        // column.
                        renglon.createCell(c).setCellValue(((Number) renglones[r][c]).doubleValue());
                    } else if (((String) renglones[r][c]).startsWith("=")) {
                        // The leading = is dropped because setCellFormula takes the formula text
                        // without it.
                        renglon.createCell(c).setCellFormula(((String) renglones[r][c]).substring(1));
                    } else {
                        renglon.createCell(c).setCellValue((String) renglones[r][c]);
                    }
                }
            }
        }
        File archivo = carpeta.newFile(nombre);
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            libro.write(salida);
        }
        libro.close();
        return archivo;
    }

    /**
     * Varargs wrapper so each row literal reads as a call; it returns the array it receives.
     */
    private static Object[] renglon(Object... celdas) {
        return celdas;
    }

    private InformacionArchivo columnas(File archivo) {
        // No separator is given because spreadsheet cells are already split, and the tests pass
        // with null.
        return informacion(archivo, FormaLectura.COLUMNA, null,
                columna("NOMBRE", TipoDato.STRING, "nombre"),
                columna("CANTIDAD", TipoDato.INT, "cantidad"),
                columna("IMPORTE", TipoDato.DOUBLE, "importe"));
    }

    @Test
    public void leeXlsxDeDosHojasEnObjetos() throws Exception {
        // Both sheets repeat the header. The three expected objects show that the header is found
        // again on each sheet and that rows from all sheets are joined in order: uno, then dos and
        // tres.
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5) },
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("dos", 2, 2.25), renglon("tres", 3, 3.0) });

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(columnas(xlsx), new Registro());

        assertTrue(resultado.isExitoso());
        List<Registro> registros = (List<Registro>) resultado.getObjectResult();
        assertEquals(3, registros.size());
        assertEquals("dos", registros.get(1).getNombre());
        assertEquals(Integer.valueOf(2), registros.get(1).getCantidad());
        assertEquals(Double.valueOf(2.25), registros.get(1).getImporte());
    }

    @Test
    public void leeXls() throws Exception {
        File xls = libro(new HSSFWorkbook(), "datos.xls",
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5) });

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(columnas(xls), null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 1, 1.5)), resultado.getObjectResult());
    }

    @Test
    public void rechazaLaLecturaPorPosicion() throws Exception {
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5) });
        InformacionArchivo informacion = columnas(xlsx);
        // POSICIONAL is accepted by the CSV and TXT readers, but the Excel reader is expected to
        // refuse it with a fixed message.
        informacion.setFormaLectura(FormaLectura.POSICIONAL);

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(informacion, null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("La forma de lectura indicada no esta soportada para este archivo."), resultado.getListaErrores());
    }

    @Test
    public void encabezadoSinUnaColumnaDeclaradaFalla() throws Exception {
        // The header lacks IMPORTE, so no row holds every declared column name, and the error
        // names sheet 1, counting sheets from 1.
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("NOMBRE", "CANTIDAD"), renglon("uno", 1) });

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(columnas(xlsx), null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("No se encontro el encabezado en las hojas: 1."), resultado.getListaErrores());
    }

    @Test
    public void textoEnColumnaIntFalla() throws Exception {
        // A text cell under a declared INT column must give the same message wording as the CSV
        // reader, including renglon 2 for the first data row.
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", "abc", 1.5) });

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(columnas(xlsx), null);

        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("El valor abc no se pudo convertir al tipo int en el renglon 2: El valor abc no es un numero entero."),
                resultado.getListaErrores());
    }

    @Test
    public void renglonSinEscribirSobreElEncabezadoNoPierdeDatos() throws Exception {
        // Row 0 holds a title and row 1 is never created, so the header sits on row 2. The test
        // checks that the missing row does not cause the data rows after the header to be lost.
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("Reporte"), null, renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5), renglon("dos", 2, 2.5) });

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(columnas(xlsx), null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 1, 1.5), Arrays.asList("dos", 2, 2.5)), resultado.getObjectResult());
    }

    /**
     * The timeout turns a header search that never moves forward into a test failure instead of a
     * hung build.
     */
    @Test(timeout = 10000)
    public void laBusquedaDelEncabezadoAvanzaSobreLosRenglonesIgnorados() throws Exception {
        // The header appears twice; with one leading row ignored, the search must find the second
        // copy, leaving uno as the only data row.
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5) });
        InformacionArchivo informacion = columnas(xlsx);
        informacion.setRenglonesIgnorarInicio(1);

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(informacion, null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 1, 1.5)), resultado.getObjectResult());

        informacion = columnas(libro(new XSSFWorkbook(), "reporte.xlsx",
                new Object[][] { renglon("Reporte"), renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5) }));
        // In this workbook the header is on the second row of the sheet. Limiting the read to
        // renglon 1 through renglon 1 must stop the search before it, so the expected outcome is
        // the not-found error.
        informacion.setRenglonInicio(1);
        informacion.setRenglonFinal(1);
        resultado = new LecturaExcel().getContenidoArchivo(informacion, null);
        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("No se encontro el encabezado en las hojas: 1."), resultado.getListaErrores());
    }

    @Test
    public void celdasSinEscribirYFormulasQuedanEnSuColumna() throws Exception {
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx",
                new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", null, 1.5), renglon("=\"do\"&\"s\"", 2, 2.5) });
        InformacionArchivo informacion = columnas(xlsx);
        // Index 1 is CANTIDAD in the columnas order; without this change the empty cell would be
        // reported as a missing mandatory value.
        informacion.getColumnas().get(1).setDatoObligatorio(false);

        ResultadoVO resultado = new LecturaExcel().getContenidoArchivo(informacion, null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno", 0, 1.5), Arrays.asList("dos", 2, 2.5)), resultado.getObjectResult());

        // A row shorter than the header must report the missing mandatory IMPORTE with the same
        // message the CSV reader gives.
        xlsx = libro(new XSSFWorkbook(), "corto.xlsx", new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1) });
        resultado = new LecturaExcel().getContenidoArchivo(columnas(xlsx), null);
        assertFalse(resultado.isExitoso());
        assertEquals(Arrays.asList("La columna obligatoria IMPORTE (posicion 3) no tiene valor en el renglon 2."), resultado.getListaErrores());
    }

    @Test
    public void xlsxConExtensionXlsDaLecturaException() throws Exception {
        File xlsx = libro(new XSSFWorkbook(), "datos.xlsx", new Object[][] { renglon("NOMBRE", "CANTIDAD", "IMPORTE"), renglon("uno", 1, 1.5) });
        // The xlsx content is kept under an .xls name. The test expects a thrown LecturaException
        // carrying the not-found wording with the path, rather than a failed ResultadoVO.
        File xls = new File(carpeta.getRoot(), "datos.xls");
        // renameTo reports failure through its return value instead of throwing, so the result is
        // asserted.
        assertTrue(xlsx.renameTo(xls));

        try {
            new LecturaExcel().getContenidoArchivo(columnas(xls), null);
            fail();
        } catch (LecturaException e) {
            assertEquals("No se encontro el archivo " + xls.getPath() + ".", e.getMessage());
        }
    }
}
