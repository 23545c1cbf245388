/*
 * Tests typed conversion of raw cell text through UtilTransformacionDato and Util, and the
 * comparison and equality rules of the column descriptors. Each test builds a descriptor, passes
 * it a string, and checks the success flag and the converted object.
 */
package mx.vw.swf.archivo.lectura.utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.tipos.DoubleDefault;
import mx.vw.swf.archivo.lectura.tipos.LongDefault;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionColumna;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class UtilTransformacionDatoTest {

    @Test
    public void verificadoresConTelcelOPatronConvierten() {
        ColumnaObligatoriaVO entero = new ColumnaObligatoriaVO("CANTIDAD", TipoDato.INT);
        // Even with the TELCEL operation type, "42" converts to the integer 42 and the non-numeric
        // "abc" is reported as unsuccessful.
        entero.setTipoOperacion(TipoOperacion.TELCEL);
        ResultadoVO resultado = UtilTransformacionDato.regresaValorTransformacion(entero, "42", 1);
        assertTrue(resultado.isExitoso());
        assertEquals(42, resultado.getObjectResult());
        assertFalse(UtilTransformacionDato.regresaValorTransformacion(entero, "abc", 1).isExitoso());

        // assertEquals compares boxed objects, so the FLOAT column must return a Float 1.5f; a
        // Double would not pass.
        resultado = UtilTransformacionDato.regresaValorTransformacion(new ColumnaObligatoriaVO("TASA", TipoDato.FLOAT, "#.##"), "1.5", 1);
        assertTrue(resultado.isExitoso());
        assertEquals(1.5f, resultado.getObjectResult());

        // A column of type NULL reports failure even when it is given non-empty text.
        resultado = UtilTransformacionDato.regresaValorTransformacion(new ColumnaObligatoriaVO("NADA", TipoDato.NULL, "x"), "algo", 1);
        assertFalse(resultado.isExitoso());

        // Both default-typed holders report failure when given a null value.
        assertFalse(new DoubleDefault().getValorObjeto(null).isExitoso());
        assertFalse(new LongDefault().getValorObjeto(null).isExitoso());
    }

    @Test
    public void conversionPorInformacionColumnaLeeFalsoYRespetaElObligatorio() {
        InformacionColumna activo = new InformacionColumna("ACTIVO", TipoDato.BOOL, null, true);

        // "false" and "0" both read as FALSE and "1" as TRUE; an empty value is unsuccessful for
        // this column built with true as its last argument.
        assertEquals(Boolean.FALSE, Util.regresaValorTipoColumna(activo, "false").getObjectResult());
        assertEquals(Boolean.FALSE, Util.regresaValorTipoColumna(activo, "0").getObjectResult());
        assertEquals(Boolean.TRUE, Util.regresaValorTipoColumna(activo, "1").getObjectResult());
        assertFalse(Util.regresaValorTipoColumna(activo, "").isExitoso());
    }

    @Test
    public void columnasConLaMismaPosicionOElMismoNombreSeIgualan() {
        ColumnaObligatoriaVO uno = new ColumnaObligatoriaVO("UNO", TipoDato.STRING);
        uno.setPosicion(1);
        ColumnaObligatoriaVO otro = new ColumnaObligatoriaVO("OTRO", TipoDato.STRING);
        otro.setPosicion(1);
        // compareTo returns 0 for equal positions, even though the names differ.
        assertEquals(0, uno.compareTo(otro));
        assertEquals(0, new InformacionColumna("Fecha Alta", 1).compareTo(new InformacionColumna("otra", 1)));

        Set<InformacionColumna> columnas = new HashSet<>(Arrays.asList(new InformacionColumna("Fecha Alta", 1)));
        // HashSet finds "fechaalta" at position 2, so both hashCode and equals must match it with
        // "Fecha Alta" whatever the position.
        assertTrue(columnas.contains(new InformacionColumna("fechaalta", 2)));
    }
}
