import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Main game canvas, run as a Runnable. It holds nearly all game state as public fields, so the
 * per-phase helper objects built below can read and change it directly.
 */
public class SSCanvas extends Canvas implements Runnable {
    static Ciclis2 midlet;
    public int r;
    public int borra1;
    public int borra2;
    public int borra3;
    public int borra4;
    public int borra5;
    public int borra6;
    public int borra7;
    public int tempf;
    public int temp;
    public int temp2;
    public int temp3;
    public int temp4;
    public int temp5;
    public int temp6;
    /**
     * Read once here and again after setFullScreenMode. In full screen mode the usable area
     * changes, so only the later values match the real drawing area.
     */
    public int gw = getWidth();
    public int gh = getHeight();
    public int left = 0;
    public int right = 0;
    public int up = 0;
    public int down = 0;
    public int tecla5 = 0;
    public int codigotecla = 0;
    public int left2 = 0;
    public int right2 = 0;
    public int up2 = 0;
    public int down2 = 0;
    public int left0 = 0;
    public int right0 = 0;
    public int up0 = 0;
    public int down0 = 0;
    public int tecla50 = 0;
    public int codigotecla0 = 0;
    public int keyCode2 = 0;
    public int action = 0;
    public int cuantos_frames = 0;
    public int cuantos_frames_viejo = 0;
    public long tiempo = 0;
    public long tiempoviejo = System.currentTimeMillis();
    public long tiempoviejo2 = System.currentTimeMillis();
    public long tiempointro = System.currentTimeMillis();
    public Random random = new Random();
    public int fase = 56;
    public int fase_vieja = 56;
    public int tiempo_interfase = 0;
    public int salir = 0;
    public int idioma = 0;
    public int sonidoon = 0;
    public int memori = 0;
    public byte mostrar_memoria = 0;
    public byte programa_iniciado = 0;
    public byte jugando = 0;
    public short variable_color = 0x00FF;
    public short direccion_variable_color = 1;
    Font fuente1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font fuente2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Font fuente3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public Sprit matorral = new Sprit(1);
    public Sprit fondo = new Sprit(1);
    public Sprit fondob = new Sprit(1);
    public Sprit indicadorcurva = new Sprit(2);
    public Sprit cuneta_izquierda = new Sprit(2);
    public Sprit cuneta_derecha = new Sprit(2);
    public Sprit barra_velocidad = new Sprit(1);
    public Sprit barra_energia = new Sprit(1);
    public Sprit chup = new Sprit(1);
    public Sprit bocata1 = new Sprit(1);
    public Sprit bocata2 = new Sprit(2);
    public Sprit menu = new Sprit(1);
    public Sprit menu_oscuro = new Sprit(1);
    public Sprit imagen_comida = new Sprit(1);
    public int ciclistas_totales = 6;
    /**
     * Per-rider arrays have ciclistas_totales + 1 slots, and index 0 is never used. Loops run from
     * 1 to ciclistas_totales, which is 6 here.
     */
    public Sprites ciclistas[] = new Sprites[ciclistas_totales+1];
    public int velocidad_vieja = 1;
    public int velocidad_tras_aumentar_posicion = 1;
    public int frame = 1;
    public int energia_gastada = 0;
    public int peta = 2300;
    public int comida = 2;
    public int comida_inicial = 2;
    public int tiempo_bocata2 = 0;
    public int petando = 0;
    public int distancia_meta = 40000;
    public int premio_montan_distancia[] = new int[5];
    public byte premio_montan_pasado[] = new byte[5];
    public byte premio_montan_montan[] = new byte[5];
    public int premio_sprint_distancia = 19000;
    public byte premio_sprint_pasado = 0;
    public byte premio_sprint_montan = 2;
    public byte premio_meta_pasado = 0;
    public int atacante = 0;
    public int num_en_hilera = 0;
    public int mayor = 1;
    /**
     * Sentinel start values (-9999 and 999999) so that any real distance or time replaces them in
     * a max or min search.
     */
    public int mayor_dist = -9999;
    public int mayores_cogidos[] = new int[ciclistas_totales + 1];
    public int menor = 1;
    public int menortiempo = 999999;
    public int menores_general_cogidos[] = new int[ciclistas_totales + 1];
    public int tiempo_lider = 999999;
    public int llegado_meta[] = new int[ciclistas_totales + 1];
    public int tiempos_etapa[] = new int[ciclistas_totales + 1];
    public int tiempos_etapa_ordenados[] = new int[ciclistas_totales + 1];
    public int puestos_etapa_ordenados[] = new int[ciclistas_totales + 1];
    public int tiempos_general[] = new int[ciclistas_totales + 1];
    public int tiempos_general_ordenados[] = new int[ciclistas_totales + 1];
    public int puestos_general_ordenados[] = new int[ciclistas_totales + 1];
    public int calcular_clasis = 0;
    public int tiempo_desde_primero = 0;
    public int etapa = 1;
    public int tipo_etapa = 1;
    public int dinero_total = 0;
    public int dinero_ganado = 0;
    public int posicion_indicador = 55;
    public int posicion_indicador2 = 40;
    public int posicion_indicador3 = 15;
    public int indicador_cambio_variables = 1;
    public int indicador_cambio_variables2 = 0;
    public int indicador_cambio_variables3 = 1;
    public int indicador_comprar = 100;
    public int posicion_indicador_menu = 40;
    public int posicion_indicador_elegir_player = 20;
    public int posicion_indicador_ayuda = 0;
    public int posicion_indicador_creditos = 0;
    public int posicion_indicador_continuar = 30;
    public int posicion_indicador_comprar = 100;
    public int posicion_indicador_idioma = 5;
    public int posicion_indicador_opciones = 30;
    public int posicion_indicador_sonido = 30;
    public int u = 100;
    public int v = 0;
    public int w = -20;
    public int x = 200;
    public int alto_fuente;
    public int ancho_fuente1;
    public int ancho_fuente2;
    public int ancho_fuente3;
    public int ancho_fuente4;
    public int altura_instrucciones = 2;
    public int ciclista_elegido = 1;
    public int distancia_recorrida;
    public int dejar_pasar = 0;
    public byte altura_ciclistas = 64;
    public byte anchura_ciclistas = 20;
    public int indicador_pos[] = new int[ciclistas_totales + 1];
    /**
     * Derived once from the initial peta: 2300 / 50 = 46. Changing peta later does not change this
     * value.
     */
    public int indicador_peta = peta / 50;
    public int inicio_bordillo[] = new int[9];
    public int pos_bordillo[] = new int[9];
    public int bordillo_alto = 6;
    public int bordillo_bajo = 1;
    /**
     * These per-distance tables hold 1000 entries. That is enough for the largest horizonte value
     * checked in the constructor (996).
     */
    public int alturas[] = new int[1000];
    public int dibujado[] = new int[1000];
    public int dibujado_borra[] = new int[1000];
    public int mostrar[] = new int[95];
    public int xmundos[] = new int[1000];
    public int zmundos[] = new int[1000];
    public int dist = 0;
    public int altura = 0;
    public int dif_altura = 0;
    public int altura_actual = 0;
    public int altura_llano = 0;
    public int xpantalla1;
    public int xpantalla2;
    public int xpantalla3;
    public int xpantalla4;
    public int xpantalla5;
    public int xpantalla6;
    public int xpantalla7;
    public int xpantalla8;
    public int xpantalla9;
    public int xpantalla10;
    public int xpantalla11;
    public int xpantalla12;
    public int ypantalla1;
    public int ypantalla2;
    public int ypantalla3;
    public int ypantalla4;
    public int ypantalla5;
    public int ypantalla6;
    public int ypantalla7;
    public int ypantalla8;
    public int ypantalla_vieja = 0;
    public int xpantalla1_vieja;
    public int xpantalla2_vieja;
    public int xpantalla5_vieja;
    public int xpantalla6_vieja;
    public int ancho;
    public int ancho2;
    public int zmundo = 0;
    public int zmundo100 = 0;
    public int xmundo = 0;
    public int xmundo100 = 0;
    public int angulo = 0;
    public int aumentar_angulo = 0;
    public int ancho_abajo = 260;
    public int desplazamiento = 0;
    public int variacion_desplazamiento = 0;
    public int desplazamiento_viejo = 0;
    public int limite_inferior = 0;
    /**
     * Copied from ancho_abajo at initialization (260). It does not follow later changes to
     * ancho_abajo.
     */
    public int limite_superior = ancho_abajo;
    public int zojo = 68;
    public int yojo = 94;
    /**
     * 68 - 3 = 65.
     */
    public int limite_neg = zojo - 3;
    public int multiplicador_curva = 5;
    public int multi_seno = 10;
    public int inicio_curva = -1000;
    /**
     * 85 * 5 = 425.
     */
    public int duracion_curva = 85 * multiplicador_curva;
    public int horizonte = 360;
    /**
     * 360 / 6 = 60. This matches the 60-unit spacing of pos_bordillo set in the constructor.
     */
    public int longitud_bordillo = horizonte / 6;
    public int dist_a_mostrar = 85;
    public int inicio_dist_raya1 = 60;
    public int fin_dist_raya1 = 90;
    public int lateral_raya1 = 30;
    public int inicio_dist_raya2 = 180;
    public int fin_dist_raya2 = 210;
    public int lateral_raya2 = -50;
    public int inicio_dist_raya3 = 300;
    public int fin_dist_raya3 = 330;
    public int lateral_raya3 = -10;
    public int publi_posicion = 40;
    public int publicidad_color = 0;
    public int publi_ancho = 60;
    public int publi_num_cuadritos = 6;
    /**
     * 60 / 6 = 10 per square.
     */
    public int publi_ancho_cuadrito = publi_ancho / publi_num_cuadritos;
    public int zmundo_viejo;
    public int fila;
    public int columna;
    public int publi_angulo = 40;
    public int publi_altura = 150;
    public byte publi_sentido = 1;
    public byte publi_velocidad = 7;
    public int cubo_posicion = 0;
    public int cubo_ancho = 30;
    public int cubo_angulo = 40;
    public int cubo_altura = 150;
    public int casa_posicion = 0;
    public byte tiempo_palabra_casa = 0;
    public int casa_color1 = 255;
    public int casa_color2 = 255;
    public int casa_color3 = 255;
    public int casa_color4 = 192;
    public int casa_color5 = 192;
    public int casa_color6 = 192;
    public int farola_posicion = 0;
    public int arbol_posicion = 0;
    public int arbol_posicion2 = 0;
    public int matorral_posicion = 0;
    public int matorral_posicion2 = 0;
    public int matorral_alto = 10;
    public int matorral_frame = 1;
    public int valla_posicion = 0;
    public int valla_posicion2 = 0;
    public int valla_posicion3 = 0;
    public int valla_longitud = 50;
    public int valla_color = 0;
    public int valla_num3 = 1;
    public int valla_color1 = 0xCC;
    public int valla_color2 = 0xCC;
    public int valla_color3 = 0xFF;
    public int valla_color4 = 0;
    public int valla_color5 = 0;
    public int valla_color6 = 0xCC;
    public int panel_posicion = 0;
    public int tiempo_palabra_panel = 0;
    public int panel_tipo = 1;
    public int puente_posicion = 0;
    public int pared_posicion = 30;
    public int pared_angulo = 40;
    public int camara_angulo = 0;
    public int hipotenusa = 0;
    public int tangente = 0;
    public int angulo_punto = 0;
    public int angulo_punto2 = 0;
    public int zmundo2 = 0;
    public int zmundo100_2 = 0;
    public int xmundo2 = 0;
    public int xmundo100_2 = 0;
    public int campo_color1 = 70;
    public int campo_color2 = 120;
    public int campo_color3 = 30;
    public int campo_color4 = 100;
    public int campo_color5 = 150;
    public int campo_color6 = 40;
    public int cuneta_color1 = 20;
    public int cuneta_color2 = 90;
    public int cuneta_color3 = 20;
    public int cuneta_color4 = 50;
    public int cuneta_color5 = 120;
    public int cuneta_color6 = 50;
    public int valla_vector[] = new int[20];
    public int valla_vector2[] = new int[20];
    public int valla_indice_vector = 0;
    public int valla_fase = 0;
    public int valla_lado = 1;
    public int casa_vector[] = new int[20];
    public int casa_indice_vector = 0;
    public int casa_fase = 0;
    public int arbol_vector[] = new int[20];
    public int arbol_indice_vector = 0;
    public int arbol_fase = 0;
    public int matorral_vector[] = new int[20];
    public int matorral_indice_vector = 0;
    public int matorral_fase = 0;
    public int panel_vector[] = new int[20];
    public int panel_vector_tipo[] = new int[20];
    public int panel_indice_vector = 0;
    public int panel_fase = 0;
    public int farola_vector[] = new int[20];
    public int farola_indice_vector = 0;
    public int farola_fase = 0;
    public int publi_vector[] = new int[20];
    public int publi_indice_vector = 0;
    public int publi_fase = 0;
    public int cubo_vector[] = new int[20];
    public int cubo_indice_vector = 0;
    public int cubo_fase = 0;
    public int puente_vector[] = new int[20];
    public int puente_indice_vector = 0;
    public int puente_fase = 0;
    public int curva_vector[] = new int[20];
    public int curva_indice_vector = 0;
    public int curva_fase = 0;
    public int montan_inicio[] = new int[20];
    public int montan_longitud[] = new int[20];
    public int montan_subida[] = new int[20];
    public int montan_altura_inicial[] = new int[20];
    public int montan_indice_vector = 0;
    public int montan_inicio_actual = 0;
    public int montan_longitud_actual = 0;
    public int montan_subida_actual = 0;
    public int montan_num = 0;
    public int montan_altura_actual = 0;
    public int bordillo_elevado = 6;
    public int bordillo_de_dist = 1;
    public int ypantalla_mas_alto = 9999;
    /**
     * One below horizonte, so 359 with the default 360.
     */
    public int dist_ypantalla_mas_alto = horizonte - 1;
    public int subiendo = 0;
    public byte direcccion_curva = 1;
    public byte pintar_blanco = 0;
    public byte cuadrante = 1;
    public byte neg = 0;
    public byte fuera_carretera = 0;
    public byte mostrar_nombre_etapa = 0;
    public byte tipo_cuneta = 2;
    public byte color_cuneta = 1;
    public byte mostrar_neumaticos = 1;
    public byte mostrar_objetos = 1;
    public byte tipo_fondo = 4;
    public byte mostrar_perfil = 2;
    public byte mostrar_frames = 0;
    public byte tipo_global = 3;
    public byte mostrar_linea_blanca = 1;
    public byte mostrar_campo = 1;
    public int limite_frames = 32;
    /**
     * Computed from gw at field-initialization time, before full screen mode is set. It is not
     * updated when gw is re-read in the constructor.
     */
    public int perfil_iniciox = gw - 105;
    public int perfil_inicioy = 30;
    public int perfil_max_alto = 30;
    public int perfil_max_bajo = 9999;
    public byte mostrar_datos_carretera = 0;
    public String palabras[] = new String[9];
    public int puntos[] = new int[9];
    public String palabra;
    public String letra = "a";
    public long tiempo_tecla = 0;
    public long tiempo_parpadeo = 0;
    public short ltc = 1;
    public int ultima_tecla = 0;
    public byte mostrar_ = 0;
    public byte parpadeo_ = 0;
    public byte mostrar_2 = 0;
    public byte num_palabras = 0;
    public byte escribiendo = 0;
    public byte maximo_palabra_alcanzado = 0;
    RecordStore rs = null;
    static final String BD = "datos";
    public byte hay_fichero = 0;
    public Buffer br;
    public String sb;
    public InputStream is;
    public String str[] = new String[92];
    public Player player77;
    public long tiempo_musica = 0;
    public int duracion_cancion = 10000;
    public byte indice_password = 1;
    public byte modo_demo = 0;
    public byte password_incorrecto = 0;
    public int password[] = new int[10];
    public int posind_password = 0;
    public int fuente3gh = fuente3.getHeight();
    /**
     * These helpers get this canvas while field initializers are still running. Fields declared
     * further down, and everything the constructor body sets, are not yet assigned at this point.
     */
    public clase_fase50 miclase_fase50 = new clase_fase50(this);
    public clase_fase57 miclase_fase57 = new clase_fase57(this);
    public clase_fase58 miclase_fase58 = new clase_fase58(this);
    public clase_fase59 miclase_fase59 = new clase_fase59(this);
    public clase_fase60 miclase_fase60 = new clase_fase60(this);
    public clase_fase62 miclase_fase62 = new clase_fase62(this);
    public clase_fase63 miclase_fase63 = new clase_fase63(this);
    public clase_fase70 miclase_fase70 = new clase_fase70(this);
    public clase_fase71 miclase_fase71 = new clase_fase71(this);
    public clase_fase80 miclase_fase80 = new clase_fase80(this);
    public clase_fase90 miclase_fase90 = new clase_fase90(this);
    public clase_fase101 miclase_fase101 = new clase_fase101(this);
    public clase_fase110 miclase_fase110 = new clase_fase110(this);
    
    public SSCanvas() {

        // Song length in milliseconds. It replaces the field default of 10000.
        duracion_cancion = 231000;
        try {
            // Any exception while creating or preparing the player is swallowed. player77 may
            // therefore be null or only partly prepared, and the game still starts without music.
            player77 = Manager.createPlayer(getClass().getResourceAsStream("/cancion.mid"), "audio/midi");
            player77.prefetch();
            player77.realize();
            // A loop count of 1 plays the song once rather than repeating it.
            player77.setLoopCount(1);
        } catch (Exception e) {
        }

        // This must come before gw and gh are re-read and before sprites are positioned from them.
        setFullScreenMode(true);

        gw = getWidth();
        gh = getHeight();

        menu.addFrame(1, "/logo.png");
        menu.x = 0;
        menu.y = 0;

        menu_oscuro.addFrame(1, "/menu_oscuro.png");
        menu_oscuro.x = 0;
        menu_oscuro.y = 0;

        matorral.addFrame(1, "/matorral.png");
        matorral.x = 0;
        // This and the later gh- and gw-based positions use the full screen size read just above.
        matorral.y = gh - 10;

        indicadorcurva.addFrame(1, "/flecha_izquierda.png");
        indicadorcurva.addFrame(2, "/flecha_derecha.png");
        indicadorcurva.x = gw / 2 - 12;
        // A y of -300 keeps the sprite off screen until game code moves it into view.
        indicadorcurva.y = -300;

        cuneta_izquierda.addFrame(1, "/cuneta_izquierda.png");
        cuneta_izquierda.addFrame(2, "/cuneta_izquierda2.png");
        cuneta_izquierda.x = -20;
        cuneta_izquierda.y = -300;

        cuneta_derecha.addFrame(1, "/cuneta_derecha.png");
        cuneta_derecha.addFrame(2, "/cuneta_derecha2.png");
        cuneta_derecha.x = -20;
        cuneta_derecha.y = -300;


        fondo.addFrame(1, "/fondo1.png");
        fondo.x = 0;
        // Anchors the 159-pixel-high background band to the bottom of the screen.
        fondo.y = (gh - 159);

        fondob.addFrame(1, "/fondo1b.png");
        fondob.x = 0;
        fondob.y = 0;

        barra_velocidad.addFrame(1, "/barra_velocidad.png");
        barra_velocidad.x = -100;
        barra_velocidad.y = 4;
        barra_energia.addFrame(1, "/barra_energia.png");
        barra_energia.x = -80;
        barra_energia.y = 9;
        
        chup.addFrame(1, "/chup.png");
        chup.x = gw / 2 - 15;
        chup.y = 42;
        
        bocata1.addFrame(1, "/bocata1.png");
        bocata2.addFrame(1, "/bocata2.png");
        bocata2.addFrame(2, "/bocata2b.png");
        bocata1.y = gh - 90;
        bocata1.x = gw / 2 + 9;
        bocata2.y = gh - 90;
        bocata2.x = gw / 2 + 9;
        
        imagen_comida.addFrame(1, "/comida.png");
        imagen_comida.x = 6;
        imagen_comida.y = 22;

        // Tabla de distancias que se muestran, cada vez mas espaciadas hacia el horizonte
        mostrar[0] = 0;
        mostrar[1] = 1;
        mostrar[2] = 2;
        mostrar[3] = 3;
        mostrar[4] = 4;
        mostrar[5] = 5;
        mostrar[6] = 6;
        mostrar[7] = 7;
        mostrar[8] = 8;
        mostrar[9] = 9;
        mostrar[10] = 10;
        mostrar[11] = 11;
        mostrar[12] = 12;
        mostrar[13] = 13;
        mostrar[14] = 14;
        mostrar[15] = 15;
        mostrar[16] = 16;
        mostrar[17] = 17;
        mostrar[18] = 18;
        mostrar[19] = 19;
        mostrar[20] = 20;
        mostrar[21] = 21;
        mostrar[22] = 22;
        mostrar[23] = 23;
        mostrar[24] = 24;
        mostrar[25] = 25;
        mostrar[26] = 26;
        mostrar[27] = 27;
        mostrar[28] = 28;
        mostrar[29] = 29;
        mostrar[30] = 30;
        mostrar[31] = 31;
        mostrar[32] = 32;
        mostrar[33] = 33;
        mostrar[34] = 34;
        mostrar[35] = 35;
        mostrar[36] = 36;
        mostrar[37] = 37;
        mostrar[38] = 38;
        mostrar[39] = 39;
        mostrar[40] = 40;
        mostrar[41] = 41;
        mostrar[42] = 43;
        mostrar[43] = 45;
        mostrar[44] = 47;
        mostrar[45] = 49;
        mostrar[46] = 51;
        mostrar[47] = 53;
        mostrar[48] = 55;
        mostrar[49] = 58;
        mostrar[50] = 60;
        mostrar[51] = 63;
        mostrar[52] = 66;
        mostrar[53] = 69;
        mostrar[54] = 71;
        mostrar[55] = 75;
        mostrar[56] = 78;
        mostrar[57] = 81;
        mostrar[58] = 85;
        mostrar[59] = 88;
        mostrar[60] = 92;
        mostrar[61] = 96;
        mostrar[62] = 101;
        mostrar[63] = 105;
        mostrar[64] = 110;
        mostrar[65] = 115;
        mostrar[66] = 121;
        mostrar[67] = 126;
        mostrar[68] = 132;
        mostrar[69] = 139;
        mostrar[70] = 146;
        mostrar[71] = 153;
        mostrar[72] = 161;
        mostrar[73] = 169;
        mostrar[74] = 178;
        mostrar[75] = 188;
        mostrar[76] = 199;
        mostrar[77] = 210;
        mostrar[78] = 223;
        mostrar[79] = 237;
        mostrar[80] = 252;
        mostrar[81] = 269;
        mostrar[82] = 288;
        mostrar[83] = 309;
        mostrar[84] = 332;
        mostrar[85] = 359;
        mostrar[86] = 389;
        mostrar[87] = 424;
        mostrar[88] = 465;
        mostrar[89] = 514;
        mostrar[90] = 572;
        mostrar[91] = 643;
        mostrar[92] = 732;
        mostrar[93] = 846;
        // dist_a_mostrar is the last mostrar index drawn, chosen so the distance stays under
        // horizonte. For 150, mostrar[70] = 146. For 360, mostrar[85] = 359. For 996, mostrar[93]
        // = 846. Any other horizonte keeps the field default of 85.
        if (horizonte == 150) {
            dist_a_mostrar = 70;
        }
        if (horizonte == 360) {
            dist_a_mostrar = 85;
        }
        if (horizonte == 996) {
            dist_a_mostrar = 93;
        }

        // Only indices 1 to 6 are filled, 60 apart. The arrays have 9 slots.
        pos_bordillo[1] = 0;
        pos_bordillo[2] = 60;
        pos_bordillo[3] = 120;
        pos_bordillo[4] = 180;
        pos_bordillo[5] = 240;
        pos_bordillo[6] = 300;

        inicio_bordillo[1] = 0;
        inicio_bordillo[2] = 10;
        inicio_bordillo[3] = 20;
        inicio_bordillo[4] = 30;
        inicio_bordillo[5] = 40;
        inicio_bordillo[6] = 45;

        // Riders sit altura_ciclistas (64) pixels above the bottom edge.
        for(int i = 1 ; i <= ciclistas_totales ; i++){
            ciclistas[i] = new Sprites(1);
            ciclistas[i].y=gh - altura_ciclistas;
        }

        // Clears the overall times for riders 1 to 6. Index 0 is left untouched, like the other
        // per-rider arrays.
        for (int i = 1; i <= ciclistas_totales; i++) {
            tiempos_general[i] = 0;
            tiempos_general_ordenados[i] = 0;
        }

        // palabras and puntos are parallel arrays: the entry at index i scores puntos[i]. Entry 0
        // scores 0, and entries 1 to 8 score 2 to 9.
        palabra = "";
        letra = "a";
        palabras[0] = "no me ves";
        puntos[0] = 0;
        palabras[1] = "Rosa";
        puntos[1] = 2;
        palabras[2] = "Tomas";
        puntos[2] = 3;
        palabras[3] = "Elena";
        puntos[3] = 4;
        palabras[4] = "Bruno";
        puntos[4] = 5;
        palabras[5] = "Ines";
        puntos[5] = 6;
        palabras[6] = "Raul";
        puntos[6] = 7;
        palabras[7] = "Clara";
        puntos[7] = 8;
        palabras[8] = "Hugo";
        puntos[8] = 9;



        // Runs after all defaults above are set, and before reiniciar and cambiar_player. Whatever
        // it loads is therefore in place when those two run.
        leer_fichero();


        reiniciar();
        cambiar_player();

    }

    

}
