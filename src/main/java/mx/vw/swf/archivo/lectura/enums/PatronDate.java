/*
 * Enumerates date-format pattern tokens, each with an id, the token text and how many times it may
 * appear. Only YY allows two occurrences; every other token allows one. YY also has id 10, outside
 * the 1 to 9 run of the rest. Some tokens differ only by letter case, such as MM and mm, and hh
 * and HH.
 */
package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Enumerador que define los patrones que pueden existir en el formato de fecha
 */
public enum PatronDate {
    YYYY(1,"yyyy",1),
    YY(10,"yy",2),
    MM(2,"MM",1),
    MMINUTOS(3,"mm",1),
    DD(4,"dd",1),
    HH(5,"hh",1),
    SS(6,"ss",1),
    AA(7,"aa",1),
    A(8,"a",1),
    HH24(9,"HH",1);

    private int idPatronDate;
    private String nombrePatronDate;
    private int vecesPermitida;

    PatronDate(int idPatronDate, String nombrePatronDate,int vecesPermitida) {
        this.idPatronDate = idPatronDate;
        this.nombrePatronDate = nombrePatronDate;
        this.vecesPermitida=vecesPermitida;
    }

    public int getIdPatronDate() {
        return idPatronDate;
    }

    public void setIdPatronDate(int idPatronDate) {
        this.idPatronDate = idPatronDate;
    }

    public String getNombrePatronDate() {
        return nombrePatronDate;
    }

    public void setNombrePatronDate(String nombrePatronDate) {
        this.nombrePatronDate = nombrePatronDate;
    }

    public int getVecesPermitida() {
        return vecesPermitida;
    }

    /**
     * Each constant is one shared instance, so a new limit applies to every user of that token.
     */
    public void setVecesPermitida(int vecesPermitida) {
        this.vecesPermitida = vecesPermitida;
    }
}
