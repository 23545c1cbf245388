/*
 * Lists the comparison settings, each with an integer code in a mutable field. Codes run 1 to 18
 * in declaration order: eight string entries, then ten numeric. Each check is followed by its
 * EVITAR twin with the next code, as with STRING_EXISTE 1 and STRING_EVITAR_EXISTE 2.
 */
package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Enum que contiene el nombre y el valor de las configuraciones posibles para comparacion
 */
public enum Comparacion {
    STRING_EXISTE(1),
    STRING_EVITAR_EXISTE(2),
    STRING_NO_EXISTE(3),
    STRING_EVITAR_NO_EXISTE(4),
    STRING_ES_IGUAL_A(5),
    STRING_EVITAR_ES_IGUAL_A(6),
    STRING_LIKE_EN(7),
    STRING_EVITAR_LIKE_EN(8),
    NUMERIC_MENOR_QUE(9),
    NUMERIC_EVITAR_MENOR_QUE(10),
    NUMERIC_MENOR_IGUAL(11),
    NUMERIC_EVITAR_MENOR_IGUAL(12),
    NUMERIC_IGUAL(13),
    NUMERIC_EVITAR_IGUAL(14),
    NUMERIC_MAYOR_IGUAL(15),
    NUMERIC_EVITAR_MAYOR_IGUAL(16),
    NUMERIC_MAYOR(17),
    NUMERIC_EVITAR_MAYOR(18);

    private int comparacion;

    Comparacion(int valor) {
        this.comparacion = valor;
    }

    public int getComparacion() {
        return comparacion;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for every user.
     */
    public void setComparacion(int comparacion) {
        this.comparacion = comparacion;
    }

}
