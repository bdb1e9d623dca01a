package app.callback;

/**
 * 任务执行接口
 * 用于定义可执行的任务
 */
public interface Task {

    /**
     * Takes no arguments and returns nothing; results travel only through side effects.
     */
    void execute();
}
