/*
 * Groups small standalone helpers that share no state: clock readers that return a fresh Date,
 * checks that print how the clock moved between two readings, methods that throw a checked
 * Exception and rethrow it wrapped, static printers that write a fixed greeting to standard
 * output, and empty counting loops. None of the methods calls another, so each can be used or
 * changed on its own.
 */
package com.allavex.app.demo;

import java.util.Date;

public class DemoUtils {

    /**
     * Each call builds a new Date from the current clock, so two calls return separate objects
     * whose times may differ by a few milliseconds.
     */
    Date getCurrentDate(){
        return new Date();
    }
    void checkTimeFlow(){
        // Only start is kept, and each condition below calls currentTimeMillis again, so the three
        // branches compare start with different readings. With start at 1000, a first read of 1000
        // fails the < test. If the second read is then 1001, the == test fails too, and the
        // forward message is printed.
        long start=System.currentTimeMillis();
        if(System.currentTimeMillis()<start)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    void throwWrapped() {
        try {
            // The checked Exception is thrown and caught right here, then rethrown as a
            // RuntimeException that keeps it as the cause. Callers therefore need no throws
            // clause, and they reach the "Failed" exception through getCause().
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is ignored, and the method only prints one fixed line.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHello2(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello3(String[] args){
        System.out.println("Hello");
    }

    /**
     * Like getCurrentDate, each of these numbered variants returns a new instance holding the time
     * at the moment of the call.
     */
    Date getCurrentDate2(){
        return new Date();
    }
    Date getCurrentDate3(){
        return new Date();
    }

    Date getCurrentDate4(){
        return new Date();
    }

    Date getCurrentDate5(){
        return new Date();
    }

    public static void sayHello4(String[] args){
        System.out.println("Hello");
    }
    void checkTimeFlow2(){
        long start=System.currentTimeMillis();
        if(System.currentTimeMillis()<start)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date getCurrentDate6(){
        return new Date();
    }
    public static void sayHello5(String[] args){
        System.out.println("Hello");
    }
    Date getCurrentDate7(){
        return new Date();
    }
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void checkTimeFlow3(){
        long start=System.currentTimeMillis();
        if(System.currentTimeMillis()<start)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date getCurrentDate8(){
        return new Date();
    }
    public static void sayHello6(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello7(String[] args){
        System.out.println("Hello");
    }
    Date getCurrentDate9(){
        return new Date();
    }
    void checkTimeFlow4(){
        long start=System.currentTimeMillis();
        if(System.currentTimeMillis()<start)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    void checkTimeFlow5(){
        long start=System.currentTimeMillis();
        if(System.currentTimeMillis()<start)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis()==start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    void doNothing(){
        // The loop runs ten empty iterations, with i going from 0 to 9, and leaves no result or
        // side effect.
        for(int i=0;i<10;i++){

        }
    }
    void doNothing2(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing3(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing4(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing5(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing6(){
        for(int i=0;i<10;i++){

        }
    }

    void doNothing7(){
        for(int i=0;i<10;i++){

        }
    }

    void doNothing8(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing9(){
        for(int i=0;i<10;i++){

        }
    }

    void doNothing10(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing11(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing12(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing13(){
        for(int i=0;i<10;i++){

        }
    }
    void doNothing14(){
        for(int i=0;i<10;i++){

        }
    }
}
