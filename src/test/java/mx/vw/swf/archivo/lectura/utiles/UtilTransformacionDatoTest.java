package mx.vw.swf.archivo.lectura.utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class UtilTransformacionDatoTest {

    @Test
    public void verificadoresConTelcelOPatronConvierten() {
        ColumnaObligatoriaVO entero = new ColumnaObligatoriaVO("CANTIDAD", TipoDato.INT);
        entero.setTipoOperacion(TipoOperacion.TELCEL);
        ResultadoVO resultado = UtilTransformacionDato.regresaValorTransformacion(entero, "42", 1);
        assertTrue(resultado.isExitoso());
        assertEquals(42, resultado.getObjectResult());
        assertFalse(UtilTransformacionDato.regresaValorTransformacion(entero, "abc", 1).isExitoso());

        resultado = UtilTransformacionDato.regresaValorTransformacion(new ColumnaObligatoriaVO("TASA", TipoDato.FLOAT, "#.##"), "1.5", 1);
        assertTrue(resultado.isExitoso());
        assertEquals(1.5f, resultado.getObjectResult());

        resultado = UtilTransformacionDato.regresaValorTransformacion(new ColumnaObligatoriaVO("NADA", TipoDato.NULL, "x"), "algo", 1);
        assertFalse(resultado.isExitoso());
    }
}
