/*
 * Names the data types used to format incoming values, each tagged with a code from 0 to 18 equal
 * to its declaration position. getTipoDato maps a code back to its constant. toString gives the
 * lowercase name in place of the declared one.
 */
package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Se define como un tipo enumerado los tipos de datos que se pueden recibir y en base a esto
 * poder formatear los datos.
 */
public enum TipoDato {
    NULL (0),
    STRING (1),
    NUMBER (2),
    DATE (3),
    BOOL (4),
    INT (5),
    SHORT (6),
    LONG (7),
    BIGDECIMAL (8),
    TIMESTAMP (9),
    DOUBLE (10),
    FLOAT (11),
    TELEFONO (12),
    TIME (13),
    DURACIONMINUTOS (14),
    VACIO (15),
    ALFANUMERICO(16),
    MONEDA(17),
    EMPAQUETADO(18);

    private int numero;

    TipoDato(int numero) {
        this.setNumero(numero);
    }

    public int getNumero() {
        return numero;
    }

    /**
     * getTipoDato matches fixed literals, not this field, so changing a code here leaves the
     * lookup unchanged.
     */
    public void setNumero(int numero) {
        this.numero = numero;
    }

    @Override
    public String toString() {
        // For example, BIGDECIMAL prints as "bigdecimal". name() keeps the uppercase form, and
        // valueOf still needs it.
        return this.name().toLowerCase();
    }

    public static TipoDato getTipoDato(Integer tipo){
        TipoDato resultado;
        // The switch unboxes the Integer, so a null argument throws NullPointerException before
        // default is reached.
        switch (tipo){
            case 0: resultado=NULL;break;
            case 1: resultado=STRING;break;
            case 2: resultado=NUMBER;break;
            case 3: resultado=DATE;break;
            case 4: resultado=BOOL;break;
            case 5: resultado=INT;break;
            case 6: resultado=SHORT;break;
            case 7: resultado=LONG;break;
            case 8: resultado=BIGDECIMAL;break;
            case 9: resultado=TIMESTAMP;break;
            case 10: resultado=DOUBLE;break;
            case 11: resultado=FLOAT;break;
            case 12: resultado=TELEFONO;break;
            case 13: resultado=TIME;break;
            case 14: resultado=DURACIONMINUTOS;break;
            case 15: resultado=VACIO;break;
            case 16: resultado=ALFANUMERICO;break;
            case 17: resultado=MONEDA;break;
            case 18: resultado=EMPAQUETADO;break;
            // Any code outside 0 to 18, such as 19, returns null rather than a constant.
            default: resultado=null;

        }
        return resultado;
    }
}
