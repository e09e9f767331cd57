package th.co.welnozo.universityApp;

public final class R {
    private R(){}


    public static  final class string {


        public static  final int  app_name = 0x7f11001d;


        private string(){}
    };


    }
