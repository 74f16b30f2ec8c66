import br.com.talrorex.IOWorkUtil.IOFile;

/**
 * Saves TEXT to FILE, loads FILE back and prints it, and prints each call's recorded failure.
 * Usage: java -cp target/classes example/SaveAndLoad.java FILE TEXT
 */
public class SaveAndLoad {

    public static void main(String[] args) {
        IOFile io = new IOFile();
        io.save(args[0], args[1]);
        if (io.getException() != null) {
            System.out.println(io.getException());
        }
        System.out.print(io.load(args[0]));
        if (io.getException() != null) {
            System.out.println(io.getException());
        }
    }
}
