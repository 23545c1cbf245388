/*
 * Selects which set of operations to run, each constant carrying an id from 1 to 5 and a
 * description. getTipoOperacion turns a code into a constant and falls back to DEFAULT for any
 * code it does not recognise. It therefore never returns null for a non-null argument.
 */
package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Esta clase identifica que tipo de operacion se va a realizar; si el tipo no se
 * reconoce se usa DEFAULT
 */
public enum TipoOperacion {
    DEFAULT(1, "Operaciones por defecto"),
    TELCEL(2,"Operaciones para Telcel"),
    NEXTEL(3,"Operaciones para Nextel"),
    TELMEX(4,"Operaciones para Telmex"),
    TSYSTEMS(5,"Operaciones para el tarificador - TSystems");

    private int idTipoOperacion;
    private String descripcioTipoOperacion;

    TipoOperacion(int idTipoOperacion, String descripcioTipoOperacion) {
        this.idTipoOperacion = idTipoOperacion;
        this.descripcioTipoOperacion = descripcioTipoOperacion;
    }

    public int getIdTipoOperacion() {
        return idTipoOperacion;
    }

    /**
     * The lookup matches fixed literals, not this field, so a changed id does not change which
     * constant a code returns.
     */
    public void setIdTipoOperacion(int idTipoOperacion) {
        this.idTipoOperacion = idTipoOperacion;
    }

    public String getDescripcioTipoOperacion() {
        return descripcioTipoOperacion;
    }

    public void setDescripcioTipoOperacion(String descripcioTipoOperacion) {
        this.descripcioTipoOperacion = descripcioTipoOperacion;
    }

    public static TipoOperacion getTipoOperacion(Integer tipo){
        TipoOperacion resultado;
        // Unboxing the Integer means a null argument throws NullPointerException instead of
        // falling back to DEFAULT.
        switch (tipo){
            case 1: resultado=DEFAULT;break;
            case 2: resultado=TELCEL;break;
            case 3: resultado=NEXTEL;break;
            case 4: resultado=TELMEX;break;
            case 5: resultado=TSYSTEMS;break;
            // For example, 0 or 6 returns DEFAULT, the same as 1, so an unknown code cannot be
            // told apart from an explicit default.
            default: resultado = DEFAULT;
        }
        return resultado;
    }
}
