/*
 * Declares a class with no fields or methods, so it holds no state and defines no behaviour.
 */
package mx.vw.swf.archivo.lectura.validaciones;

public class ValidacionSegmento {
}
