/*
 * Tests for LecturaDBF that write real DBF files with DBFWriter and read them back. dbf builds
 * three records with character, numeric, date and logical fields, optionally with an extra leading
 * CLAVE field that no column declares, and columnas declares the five fields with matching types.
 * The tests check column reading into rows, release of the file afterwards, skipping of leading
 * records, and object mapping with and without the undeclared field.
 */
package mx.vw.swf.archivo.lectura.lectura;

import static mx.vw.swf.archivo.lectura.Prueba.columna;
import static mx.vw.swf.archivo.lectura.Prueba.informacion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import mx.vw.swf.archivo.lectura.Prueba;
import mx.vw.swf.archivo.lectura.Registro;
import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class LecturaDBFTest {

    /**
     * Fixed midnight date in the default time zone; GregorianCalendar months are zero-based, so 0
     * is January. Every record stores this value, so date checks compare against it.
     */
    private static final Date FECHA = new GregorianCalendar(2024, 0, 15).getTime();

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /** Escribe un DBF con los campos dados y tres registros; CLAVE es un campo no declarado. */
    private File dbf(boolean conClave) throws Exception {
        // Two file names let leeEnObjetosConUnCampoNoDeclarado create both files in one
        // TemporaryFolder, since newFile fails when the name already exists.
        File archivo = carpeta.newFile(conClave ? "clave.dbf" : "datos.dbf");
        DBFField clave = new DBFField("CLAVE", DBFDataType.CHARACTER, 5);
        DBFField[] campos = {
            new DBFField("NOMBRE", DBFDataType.CHARACTER, 10),
            new DBFField("CANTIDAD", DBFDataType.NUMERIC, 5, 0),
            new DBFField("IMPORTE", DBFDataType.NUMERIC, 10, 2),
            new DBFField("FECHA", DBFDataType.DATE),
            new DBFField("ACTIVO", DBFDataType.LOGICAL) };
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            DBFWriter escritor = new DBFWriter(salida);
            escritor.setFields(conClave ? new DBFField[] { clave, campos[0], campos[1], campos[2], campos[3], campos[4] } : campos);
            for (int i = 1; i <= 3; i++) {
                // For i from 1 to 3 a record holds "uno"+i, cantidad i*10, importe i+0.25, FECHA,
                // and activo true except for the second. For i = 2 that is uno2, 20, 2.25, FECHA,
                // false, which is the row checked below.
                Object[] registro = { "uno" + i, BigDecimal.valueOf(i * 10), new BigDecimal(i + ".25"), FECHA, i != 2 };
                if (conClave) {
                    // The key is prepended so the values follow the field order set with CLAVE
                    // first, moving every declared field one place to the right.
                    registro = new Object[] { "K" + i, registro[0], registro[1], registro[2], registro[3], registro[4] };
                }
                escritor.addRecord(registro);
            }
            // The writer is closed inside the try so it finishes the file before the output stream
            // is closed.
            escritor.close();
        }
        return archivo;
    }

    private InformacionArchivo columnas(File archivo) {
        return informacion(archivo, FormaLectura.COLUMNA, ",",
                columna("NOMBRE", TipoDato.STRING, "nombre"),
                columna("CANTIDAD", TipoDato.INT, "cantidad"),
                columna("IMPORTE", TipoDato.DOUBLE, "importe"),
                columna("FECHA", TipoDato.DATE, "fecha"),
                columna("ACTIVO", TipoDato.BOOL, "activo"));
    }

    @Test
    public void leePorColumnaYCierraElArchivo() throws Exception {
        File archivo = dbf(false);
        ResultadoVO resultado = new LecturaDBF().getContenidoArchivo(columnas(archivo), null);

        assertTrue(resultado.isExitoso());
        List<List<Object>> renglones = (List<List<Object>>) resultado.getObjectResult();
        assertEquals(3, renglones.size());
        // The numeric fields are expected back as Integer 20 and Double 2.25 rather than
        // BigDecimal, following the declared INT and DOUBLE types.
        assertEquals(Arrays.asList("uno2", 20, 2.25, FECHA, false), renglones.get(1));
        // Zero open descriptors for the file shows the reader closed it; this check reads /proc,
        // so it only works on Linux.
        assertEquals(0, Prueba.abiertos(archivo));
    }

    @Test
    public void ignoraRenglonesDelInicio() throws Exception {
        InformacionArchivo informacion = columnas(dbf(false));
        // Skipping two of the three records leaves only the third: uno3 with cantidad 30 and
        // activo true.
        informacion.setRenglonesIgnorarInicio(2);

        ResultadoVO resultado = new LecturaDBF().getContenidoArchivo(informacion, null);

        assertTrue(resultado.isExitoso());
        assertEquals(Arrays.asList(Arrays.asList("uno3", 30, 3.25, FECHA, true)), resultado.getObjectResult());
    }

    @Test
    public void leeEnObjetosConUnCampoNoDeclarado() throws Exception {
        // Both files must map to the same object. With CLAVE first, reading by index would shift
        // every value, so this checks that fields are found by name.
        for (boolean conClave : new boolean[] { false, true }) {
            ResultadoVO resultado = new LecturaDBF().getContenidoArchivo(columnas(dbf(conClave)), new Registro());

            assertTrue(resultado.isExitoso());
            Registro registro = ((List<Registro>) resultado.getObjectResult()).get(2);
            assertEquals("uno3", registro.getNombre());
            assertEquals(Integer.valueOf(30), registro.getCantidad());
            assertEquals(Double.valueOf(3.25), registro.getImporte());
            assertEquals(FECHA, registro.getFecha());
            assertEquals(Boolean.TRUE, registro.getActivo());
        }
    }
}
