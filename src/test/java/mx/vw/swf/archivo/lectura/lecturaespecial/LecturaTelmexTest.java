/*
 * Tests for the five fixed-width readers of this package, LD, SM, Renta, Enlace and Distribuible,
 * on the same two 25-character rows. informacion writes each call to a new file and declares four
 * segment columns tagged with one operation type, and each test reads into CargoTelmex objects.
 * The tests check which rows each reader keeps, how the line identifier and row number are filled,
 * and how an unreadable amount fails the read or is tolerated.
 */
package mx.vw.swf.archivo.lectura.lecturaespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mx.vw.swf.archivo.lectura.Prueba;
import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class LecturaTelmexTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /** Objeto destino: idLinea es texto o, en Enlace y Distribuible, el numero de linea. */
    public static class CargoTelmex {
        private Object idLinea;
        private String concepto;
        private Double importe;
        /**
         * Comes from the one-character RENGLON segment, which holds '*' in the file; the tests
         * expect the file row number here instead, such as 1 and 2.
         */
        private Long numeroLinea;

        public Object getIdLinea() { return idLinea; }
        public void setIdLinea(Object idLinea) { this.idLinea = idLinea; }
        public String getConcepto() { return concepto; }
        public void setConcepto(String concepto) { this.concepto = concepto; }
        public Double getImporte() { return importe; }
        public void setImporte(Double importe) { this.importe = importe; }
        public Long getNumeroLinea() { return numeroLinea; }
        public void setNumeroLinea(Long numeroLinea) { this.numeroLinea = numeroLinea; }
    }

    private static ColumnaObligatoriaVO segmento(String nombre, int inicio, int fin, TipoDato tipo, String idDB) {
        // Each column is placed by zero-based start and exclusive end and tagged with the same
        // operation type used by these readers.
        ColumnaObligatoriaVO columna = Prueba.columna(nombre, tipo, idDB);
        columna.setPosicionInicial(inicio);
        columna.setPosicionFinal(fin);
        columna.setTipoOperacion(TipoOperacion.TELMEX);
        return columna;
    }

    /** Renglones de ancho fijo: linea (12), concepto (2), importe (10) y un caracter final para el numero de renglon. */
    private InformacionArchivo informacion(String... renglones) throws Exception {
        // The name counts the files already in the folder, so each call within a test, such as the
        // two in importeTelmexInvalidoDaResultadoFallido, gets a new name and newFile never meets
        // an existing one.
        File txt = Prueba.archivo(carpeta, "telmex" + carpeta.getRoot().list().length + ".txt", renglones);
        InformacionArchivo informacion = Prueba.informacion(txt, FormaLectura.SEGMENTO, null,
                segmento("LINEA", 0, 12, TipoDato.STRING, "idLinea"),
                segmento("05 RT-CONCEPTO-CM", 12, 14, TipoDato.STRING, "concepto"),
                segmento("IMPORTE", 14, 24, TipoDato.MONEDA, "importe"),
                segmento("RENGLON", 24, 25, TipoDato.STRING, "numeroLinea"));
        // Tolerance starts at zero so any conversion error fails the read unless a test raises it.
        informacion.setErroresTolerables(0);
        return informacion;
    }

    /**
     * Both rows are 25 characters long. The first has a hyphen followed by digits in its line
     * field and concept RT; the second has no hyphen and concept SM.
     */
    private static final String[] RENGLONES = { "TMX-5551234 RT000001234E*", "SINGUION    SM000000100}*" };

    @Test
    public void ldConservaTodosLosRenglones() throws Exception {
        ResultadoVO resultado = new LecturaTelmexLD().getContenidoArchivo(informacion(RENGLONES), new CargoTelmex());

        assertTrue(resultado.isExitoso());
        List<CargoTelmex> cargos = (List<CargoTelmex>) resultado.getObjectResult();
        assertEquals(2, cargos.size());
        assertEquals("TMX-5551234", cargos.get(0).getIdLinea());
        assertEquals("RT", cargos.get(0).getConcepto());
        assertEquals(Double.valueOf(123.45), cargos.get(0).getImporte());
        assertEquals(Long.valueOf(1), cargos.get(0).getNumeroLinea());
        assertEquals(Double.valueOf(-10.0), cargos.get(1).getImporte());
        assertEquals(Long.valueOf(2), cargos.get(1).getNumeroLinea());
    }

    @Test
    public void smConservaTodosLosRenglones() throws Exception {
        InformacionArchivo informacion = informacion(RENGLONES);
        // renglonesIgnorarFinal is cleared for the SM reader, and the two expected objects show
        // that both rows are still read.
        informacion.setRenglonesIgnorarFinal(null);
        ResultadoVO resultado = new LecturaTelmexSM().getContenidoArchivo(informacion, new CargoTelmex());

        assertTrue(resultado.isExitoso());
        List<CargoTelmex> cargos = (List<CargoTelmex>) resultado.getObjectResult();
        assertEquals(2, cargos.size());
        assertEquals("SM", cargos.get(1).getConcepto());
        assertEquals(Long.valueOf(2), cargos.get(1).getNumeroLinea());
    }

    @Test
    public void rentaQuitaLosRenglonesSM() throws Exception {
        ResultadoVO resultado = new LecturaTelmexRenta().getContenidoArchivo(informacion(RENGLONES), new CargoTelmex());

        assertTrue(resultado.isExitoso());
        List<CargoTelmex> cargos = (List<CargoTelmex>) resultado.getObjectResult();
        // Renta drops the SM row; the remaining RT row keeps its file row number 1.
        assertEquals(1, cargos.size());
        assertEquals("RT", cargos.get(0).getConcepto());
        assertEquals(Long.valueOf(1), cargos.get(0).getNumeroLinea());
    }

    @Test
    public void enlaceConservaLasLineasConNumeroTrasElGuion() throws Exception {
        ResultadoVO resultado = new LecturaTelmexEnlace().getContenidoArchivo(informacion(RENGLONES), new CargoTelmex());

        assertTrue(resultado.isExitoso());
        List<CargoTelmex> cargos = (List<CargoTelmex>) resultado.getObjectResult();
        assertEquals(1, cargos.size());
        // Only the first row has digits after a hyphen. The expected idLinea is those digits as a
        // Long, 5551234, and the SINGUION row is dropped.
        assertEquals(Long.valueOf(5551234), cargos.get(0).getIdLinea());
        assertEquals(Double.valueOf(123.45), cargos.get(0).getImporte());
    }

    @Test
    public void distribuibleEscribeLaLineaDadaEnCadaRenglon() throws Exception {
        InformacionArchivo informacion = informacion(RENGLONES);
        // For this reader the separator field carries the line number, and each object gets it as
        // a Long, 5550001111, in place of the file's line field.
        informacion.setCaracterSeparador("5550001111");

        ResultadoVO resultado = new LecturaTelmexDistribuible().getContenidoArchivo(informacion, new CargoTelmex());

        assertTrue(resultado.isExitoso());
        List<CargoTelmex> cargos = (List<CargoTelmex>) resultado.getObjectResult();
        assertEquals(2, cargos.size());
        assertEquals(Long.valueOf(5550001111L), cargos.get(0).getIdLinea());
        assertEquals(Long.valueOf(5550001111L), cargos.get(1).getIdLinea());
    }

    @Test
    public void importeTelmexInvalidoDaResultadoFallido() throws Exception {
        // The last amount character is X. The test expects the MONEDA conversion to reject it and
        // to report renglon 1, so rows are counted from 1 with no header.
        ResultadoVO resultado = new LecturaTelmexLD().getContenidoArchivo(informacion("TMX-5551234 RT000001234X*"), new CargoTelmex());

        assertFalse(resultado.isExitoso());
        assertEquals("El valor 000001234X no se pudo convertir al tipo moneda en el renglon 1: El valor 000001234X no es una cantidad de moneda Telmex.",
                resultado.getListaErrores().get(0));

        // With the bad row first and one tolerated error, only the valid copy of RENGLONES[0]
        // remains, and it keeps its file row number 2, so dropping a row does not renumber the
        // rest.
        InformacionArchivo informacion = informacion("TMX-5551234 RT000001234X*", RENGLONES[0]);
        informacion.setErroresTolerables(1);
        resultado = new LecturaTelmexLD().getContenidoArchivo(informacion, new CargoTelmex());
        assertTrue(resultado.isExitoso());
        assertEquals(Long.valueOf(2), ((List<CargoTelmex>) resultado.getObjectResult()).get(0).getNumeroLinea());
    }
}
